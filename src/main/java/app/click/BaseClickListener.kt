package app.click

import android.view.View

/** A click listener whose subclasses take the click in [onViewClick] (app.util2.ClickListenerAdapter). */
abstract class BaseClickListener : View.OnClickListener {

    abstract fun onViewClick(view: View)

    override fun onClick(v: View) = onViewClick(v)
}
