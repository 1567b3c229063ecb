package app.util

import app.model.SessionRecord
import app.stepcounter.utils.MathUtils

/** The diary's calorie sums (ui.DiaryViewModel). */
object CalorieHelper {
    @JvmStatic
    fun roundCalories(value: Float): Int = MathUtils.roundFloat(value)

    /** The calories the sport records burn, as CalorieSummaryViewModel.sumExerciseCalories adds them. */
    @JvmStatic
    fun totalBurned(records: List<SessionRecord?>): Float {
        var total = 0f
        for (record in records) {
            val source = record?.source ?: continue
            total += source.estimateValue(record.state).toFloat()
        }
        return total
    }
}
