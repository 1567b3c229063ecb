package app.callback

import androidx.fragment.app.FragmentActivity
import app.model.FoodRecord

class ListResultHandler(
    private val presenter: WeightCard,
    private val activity: FragmentActivity,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val result = p1 as ArrayList<FoodRecord>
        with(presenter) {
            if (this.currentData() != null) {
                presenter.updateWeightViews(activity, result)
            }
        }
    }
}
