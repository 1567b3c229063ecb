package click

import android.view.View

/** A [DebouncedClickListener] at the app's safe-click interval, handing the click to [onSingleClick]. */
abstract class SingleClickListener : DebouncedClickListener(800L) {

    abstract fun onSingleClick(view: View?)

    override fun onDebouncedClick(v: View) = onSingleClick(v)
}
