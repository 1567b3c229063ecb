package app.calorie.summary

import android.app.Application
import app.config.ProgressInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDailyDashboardTest {
    // the calorie counter card: remaining = budget + burned - eaten (never below 0), eaten as a share of the total
    @Test
    fun counterCardShowsRemainingCaloriesAndProgress() {
        val info = ProgressInfo().apply { goalCalories = 2000; exerciseValue = "300"; eatenValue = "500" }
        assertEquals("1800", CalorieSummaryViewModel.computeRemaining(info))
        info.eatenValue = "2600"
        assertEquals("0", CalorieSummaryViewModel.computeRemaining(info))
        val card = CalorieSummaryViewModel()
        assertEquals(25f, card.percentOf(500f, 2000), 0.001f)
        assertEquals(100f, card.percentOf(2600f, 2300), 0f)
    }
}
