package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.view.View
import app.callback.ActionClickListener
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickRouter
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.ui.callback.DispatchingClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MealTimeTest {
    // each meal-time row (as onBound wires it) sets its own day type and meal and opens the time picker,
    // which reads the row's time from the settings store (a hidden-string stop here)
    @Test
    fun eachRowPicksItsOwnDayAndMealAndOpensThePicker() {
        val page = Robolectric.buildActivity(MealTimeActivity::class.java).get()
        val rows = listOf(
            DispatchingClickListener(page, 20) to (MealType.WORK_DAY to TimeOption.BREAKFAST),
            ClickDispatcher3(page, 22) to (MealType.WORK_DAY to TimeOption.LUNCH),
            ClickRouter(page, 18) to (MealType.WORK_DAY to TimeOption.DINNER),
            ActionClickListener(page, 18) to (MealType.WEEKEND to TimeOption.BREAKFAST),
            ClickDispatcher(page, 16) to (MealType.WEEKEND to TimeOption.LUNCH),
            ClickDispatcher2(page, 25) to (MealType.WEEKEND to TimeOption.DINNER)
        )
        for ((row, expected) in rows) {
            val stop = runCatching { row.onClick(View(page)) }.exceptionOrNull()
            assertEquals(expected, page.mealType to page.timeOption)
            assertTrue(stop!!.stackTrace.any { it.methodName == "showTimePicker" })
        }
    }
}
