package app.calorie.summary

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.ProgressInfo
import app.dailysummary.DailyCardAdapter
import app.dailysummary.SessionsLoadedAction
import app.listeners.HomeDailyFragment
import app.model.DayLog
import app.model.IndexedValue
import app.model.SessionRecord
import app.model.Workout
import data.StepRecord
import java.util.Calendar
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeDailyDashboardTest {
    // the home adapter loads the calorie card for the page's chosen day (its loading then stops at the settings
    // store); loaded, the burned card sums the day's sports, the calorie card shows remaining calories and the
    // eaten share, the steps card today's steps against the goal
    @Test
    fun loadedCardsShowBurnedCaloriesEatenShareAndSteps() {
        val page = HomeDailyFragment().apply { selectedDate = 20240115L }
        val binding = object : ViewDataBinding(null, View(RuntimeEnvironment.getApplication()), 0) {
            override fun setVariable(variableId: Int, value: Any?) = true
            override fun executeBindings() {}
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
            override fun invalidateAll() {}
            override fun hasPendingBindings() = false
        }
        val calories = CalorieSummaryViewModel()
        runCatching { DailyCardAdapter(page).bind(binding, calories, object : RecyclerView.ViewHolder(binding.root) {}, 0) }
        assertEquals(Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 15) }.timeInMillis, calories.dateMillis)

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
