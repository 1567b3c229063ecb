package app.util2

import android.widget.SeekBar
import app.calculate.listener.ActivitySeekBarListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.ActivityLevelSetActivity
import nutrition.ActivityLevel
import nutrition.factor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingQuestionnaireTest {
    // the activity level page's seek bar snaps to the nearest of its four stops and picks that level,
    // whose factor the plan's daily need takes; a release with no bar changes nothing
    @Test
    fun activitySeekBarPicksTheNearestOfTheFourLevels() {
        val page = Robolectric.buildActivity(ActivityLevelSetActivity::class.java).get()
        val listener = ActivitySeekBarListener(page)
        val bar = SeekBar(page)
        bar.progress = 40
        listener.onStopTrackingTouch(bar)
        assertEquals(33, bar.progress)
        assertEquals(ActivityLevel.LIGHTLY_ACTIVE, page.level)
        assertEquals(1.11, page.level.factor, 0.0)
        bar.progress = 90
        listener.onStopTrackingTouch(bar)
        assertEquals(100, bar.progress)
        assertEquals(ActivityLevel.VERY_ACTIVE, page.level)
        listener.onStopTrackingTouch(null)
        assertEquals(ActivityLevel.VERY_ACTIVE, page.level)
    }
}
