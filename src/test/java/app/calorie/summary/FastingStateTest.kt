/*
 * Checks two fasting-screen helpers. updateProgress rounds the calorie value into durationText,
 * puts the goal in goalLabel, and builds a daily line whose single bold span covers the calories
 * label. findStageIndex returns the index of the last stage whose date is at or before a moment,
 * or -1 when the moment falls before the first stage.
 */
package app.calorie.summary

import android.text.style.StyleSpan
import app.model.DateStamp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.FastingStartViewModel

@RunWith(RobolectricTestRunner::class)
class FastingStateTest {
    @Test
    fun progressShowsTheRoundedCaloriesHighlightedInTheDailyText() {
        val owner = FastingStartViewModel()
        // 1234.6 must show as 1235, so the value is rounded rather than cut to 1234.
        FastingStartViewModel.updateProgress(owner, 1234.6f, 1800)
        assertEquals("1235", owner.durationText.value)
        assertEquals("1800", owner.goalLabel.value)
        val text = owner.durationStyled.value!!
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        val highlighted = text.substring(text.getSpanStart(bold), text.getSpanEnd(bold))
        // The number stands in its own label; the highlighted word is the plain calories label.
        assertEquals(FastingApp.instance.getString(R.string.calories), highlighted)
        // The line starts with the daily-remaining string filled with that label, and the absence
        // of any "%" shows that the placeholder was replaced.
        assertTrue(text.startsWith(FastingApp.instance.getString(R.string.daily_remaining_calories, highlighted)))
        assertFalse(text.contains("%"))
    }

    @Test
    fun timelineShowsTheLatestStageAlreadyReached() {
        val stages = arrayListOf(
            DateStamp(20240101L, 0f, false, 0L),
            DateStamp(20240103L, 0f, false, 0L),
            DateStamp(20240105L, 0f, false, 0L)
        )
        val state = FastingTimelineState()
        // The stages begin on 20240101, 20240103 and 20240105. A moment between the second and
        // third stage gives 1. The third stage's own day gives 2, so reaching a date on that very
        // day counts. A moment before the first stage gives -1.
        assertEquals(1, state.findStageIndex(stages, DateStamp(20240104L, 0f, false, 0L).toMillis(true)))
        assertEquals(2, state.findStageIndex(stages, DateStamp(20240105L, 0f, false, 0L).toMillis(true)))
        assertEquals(-1, state.findStageIndex(stages, DateStamp(20231231L, 0f, false, 0L).toMillis(true)))
    }
}
