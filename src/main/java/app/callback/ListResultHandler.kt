/*
 * Callback that receives a list of DateStamp results and passes it to the WeightCard so it can
 * update its weight views, but only while that card still has an activity.
 */
package app.callback

import androidx.fragment.app.FragmentActivity
import app.model.DateStamp

class ListResultHandler(
    private val presenter: WeightCard,
    private val activity: FragmentActivity,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Only the ArrayList type is checked by this cast; the element type is erased, so wrong
        // elements would fail only when they are used.
        val result = p1 as ArrayList<DateStamp>
        with(presenter) {
            // Inside with(presenter), this is the presenter, so the null check is on the card's
            // activity; without one the result is dropped.
            if (this.activity != null) {
                presenter.updateWeightViews(activity, result)
            }
        }
    }
}
