/*
 * Routes a click on a RecyclerView item to the right adapter's callback, picked by mode and passed
 * the clicked view and a fixed position. Modes 0 to 2 cover the feedback photo, search result and
 * search child adapters, and any other mode treats the adapter as a GoalSpeedAdapter.
 */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.GoalSpeedAdapter
import app.velsavan.SearchChildAdapter
import app.velsavan.SearchResultAdapter
import app.log.LogHelper
import strings.StringDecoder

class ItemClickListener(
    val data: RecyclerView.Adapter<*>,
    val position: Int,
    val mode: Int
) : View.OnClickListener {

    /**
     * Takes its arguments in reverse order and always selects mode 3, the GoalSpeedAdapter branch.
     */
    constructor(position: Int, data: GoalSpeedAdapter) : this(
        data,
        position,
        3
    )

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adapter = data as FeedbackPhotoAdapter
                adapter.listener.onPhotoClicked(position)
            }
            1 -> {
                val adapter = data as SearchResultAdapter
                // The adapter's callback is nullable, so the click is dropped when none is set.
                adapter.onItemClick?.invoke(v, position)
            }
            2 -> {
                val adapter = data as SearchChildAdapter
                adapter.listener?.invoke(v, position)
            }
            else -> {
                val adapter = data as GoalSpeedAdapter
                // Logs the clicked position before calling the adapter's callback, which may be
                // null.
                val message = StringDecoder.decode("", "") + position
                LogHelper.log("", "", message, "", "")
                adapter.itemClickListener?.invoke(v, position)
            }
        }
    }
}
