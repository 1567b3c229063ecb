package app.calorie.summary

import app.model2.RecentSportRepo
import app.dailysummary.DailyCardAdapter
import strings.StringDecoder

class BudgetViewModel : DailyCardAdapter.ItemHolder() {
    var notes: String = StringDecoder.decode("", "")
    val goals by lazy { RecentSportRepo(this) }
    var remainingAllowance: Float = 0.0F

    init {
        viewType = 6
    }
}
