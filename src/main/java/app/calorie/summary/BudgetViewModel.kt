/*
 * Daily-card item of view type 6 holding notes, a remaining allowance starting at 0 and a lazily
 * created goals model owned by this item.
 */
package app.calorie.summary

import app.model2.RecentSportModel
import app.dailysummary.DailyCardAdapter
import strings.StringDecoder

class BudgetViewModel : DailyCardAdapter.ItemHolder() {
    var notes: String = StringDecoder.decode("", "")
    val goals by lazy { RecentSportModel<Any?>(this) }
    var remainingAllowance: Float = 0.0F

    init {
        viewType = 6
    }
}
