package app.calorie.summary

import app.config.ProgressInfo
import app.dailysummary.SessionsLoadedAction
import app.model.DayLog
import app.model.IndexedValue
import app.model.SessionRecord
import app.model.Workout
import data.StepRecord
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDailyDashboardTest {
    // the day's cards as the home adapter loads them: the burned card sums the day's sports, the calorie card
    // shows remaining calories and the eaten share, the steps card today's steps against the goal
    @Test
    fun loadedCardsShowBurnedCaloriesEatenShareAndSteps() {
        val burned = BudgetViewModel()
        var handedOn: List<SessionRecord>? = null
        val sessions = listOf(
            SessionRecord().apply { source = Workout().apply { duration_n = 150f } },
            SessionRecord().apply { source = Workout().apply { duration_n = 50f } },
            SessionRecord()
        )
        LoadedTotalsCallback(burned, object : SessionsLoadedAction {
            override fun invoke(p1: List<SessionRecord>) { handedOn = p1 }
        }).onSuccess(sessions)
        assertEquals("200", burned.notes)
        assertEquals(sessions, handedOn)

        val card = CalorieSummaryViewModel()
        card.summary.value = ProgressInfo().apply { goalCalories = 2000; eatenValue = "500" }
        val info = CalorieSummaryViewModel.updateSummary(card, 0, 2000f)
        assertEquals("1500", info.remainingText)
        assertEquals("25.0%", info.percentLabel)

        val steps = CalorieSummaryState()
        var changed = false
        val day = DayLog().apply { entries = arrayListOf(IndexedValue(8000, StepRecord(0L).apply { this.steps = 6000 })) }
        val now = System.currentTimeMillis()
        CalorieDayObserver(steps, now, { now }, Ref.ObjectRef(), { changed = true }).onSuccess(day)
        assertEquals("6000", steps.countText)
        assertEquals("Steps out of 8000", steps.detailText)
        assertEquals(0.75f, steps.progress, 0.001f)
        assertEquals(true, changed)
    }
}
