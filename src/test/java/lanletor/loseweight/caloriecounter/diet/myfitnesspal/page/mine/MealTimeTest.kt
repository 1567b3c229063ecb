package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.view.LayoutInflater
import android.view.View
import app.model.ui.MealType
import app.model.ui.TimeOption
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MealTimeTest {
    // each meal-time row, as onBound wires it (onBound then stops at the times' settings read), sets its own day
    // type and meal and opens the time picker, which reads the row's time from the settings store (a hidden-string stop)
    @Test
    fun eachRowPicksItsOwnDayAndMealAndOpensThePicker() {
        val page = Robolectric.buildActivity(MealTimeActivity::class.java).get()
        page.setContentView(LayoutInflater.from(page).inflate(R.layout.activity_meal_time, null))
        runCatching { page.onBound() }
        val rows = listOf(
            R.id.ll_work_day_breakfast to (MealType.WORK_DAY to TimeOption.BREAKFAST),
            R.id.ll_work_day_lunch to (MealType.WORK_DAY to TimeOption.LUNCH),
            R.id.ll_work_day_dinner to (MealType.WORK_DAY to TimeOption.DINNER),
            R.id.ll_weekend_breakfast to (MealType.WEEKEND to TimeOption.BREAKFAST),
            R.id.ll_weekend_lunch to (MealType.WEEKEND to TimeOption.LUNCH),
            R.id.ll_weekend_dinner to (MealType.WEEKEND to TimeOption.DINNER)
        )
        for ((row, expected) in rows) {
            val stop = runCatching { page.findViewById<View>(row).performClick() }.exceptionOrNull()
            assertEquals(expected, page.mealType to page.timeOption)
            assertTrue(stop!!.stackTrace.any { it.methodName == "showTimePicker" })
        }
    }
}
