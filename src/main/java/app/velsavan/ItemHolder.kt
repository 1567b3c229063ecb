package app.velsavan

import android.view.View

/** A swipe row's owner whose taps go to one [listener] with the row's position ([ItemClickListener] hands them on). */
open class ItemHolder {
    var listener: ((View, Int) -> Unit)? = null
}
