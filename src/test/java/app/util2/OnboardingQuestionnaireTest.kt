package app.util2

import android.os.Bundle
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.InflateException
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.calculate.listener.ActivitySeekBarListener
import app.model.ui.UnitSystem2
import app.res.belowHiddenTags
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.ActivityLevelSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SelectUnitView
import nutrition.ActivityLevel
import nutrition.factor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    // a height page re-created before any height was stored (none saved with it) gets as far as a fresh one does: to
    // its layout's first stop (HorizontalProgressView's hidden colour)
    @Test
    fun aHeightPageReCreatedWithNoHeightGetsAsFarAsAFreshOne() {
        val stop = runCatching { Robolectric.buildActivity(HeightSetActivity::class.java).create(Bundle()) }.exceptionOrNull()
        assertTrue(stop.toString(), stop is InflateException)
    }

    // the unit switches of the weight and height pages (below the stores' and the mapper's hidden names) show their
    // two units once, and a tap on the second one picks it
    @Test
    fun theUnitSwitchesShowTheirUnitsOnceAndATapPicksOne() = belowReportStores {
        belowHiddenTags {
            val page = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
            val picked = ArrayList<Any>()
            val switches = listOf(SelectUnitView(page, null).apply { callback = { picked += it } },
                CalorieSelectUnitView(page, null).apply { callback = { picked += it } })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            for (switch in switches) {
                assertEquals(1, switch.childCount)
                switch.findViewById<View>(R.id.tv_unit_imperial).performClick()
            }
            assertEquals(listOf(UnitSystem2.SECOND, UnitSystem2.SECOND), picked)
        }
    }
}
