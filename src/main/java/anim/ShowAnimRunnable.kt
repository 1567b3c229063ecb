package anim

import android.view.View

/** Posted by MainActivity when the add menu opens: shows the menu's overlay. */
class ShowAnimRunnable(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
