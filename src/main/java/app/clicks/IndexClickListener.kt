/*
 * Forwards a click on a feedback photo's remove control to the adapter's listener, with the
 * position captured when the listener was built.
 */
package app.clicks

import android.view.View

class IndexClickListener(
    val adapter: FeedbackPhotoAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener.onPhotoRemoved(position)
    }
}
