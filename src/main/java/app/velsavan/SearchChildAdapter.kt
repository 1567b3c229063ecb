package app.velsavan

import android.view.View

/**
 * The owner of a search list's child rows, whose taps go to one [listener] with the row's position
 * (app.clicks.ItemClickListener kind 2 and, for a swipe row, [ItemClickListener] hand them on).
 */
open class SearchChildAdapter {
    var listener: ((View, Int) -> Unit)? = null
}

/** [ItemClickListener]'s name for [SearchChildAdapter]. */
typealias ItemHolder = SearchChildAdapter
