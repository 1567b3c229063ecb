package app.velsavan

import android.view.View

/** A swipe list whose row, once swiped open, goes to [swipeCallback] with its position ([SwipeOpenListener] hands it on). */
open class SwipeableListAdapter {
    @JvmField
    var swipeCallback: ((View, Int) -> Unit)? = null
}
