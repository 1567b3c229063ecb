package app.calorie.summary

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BurnActivityBinding
import app.binding.CardBinding
import app.binding.IncludedHeaderBinding
import app.binding.SportItemBinding
import app.codec.ItemDataAccess
import app.codec.StepDao
import app.config.ProgressInfo
import app.dailysummary.DailyCardAdapter
import app.listeners.HomeDailyFragment
import app.model.SessionRecord
import app.model.Workout
import app.res.belowHiddenTags
import app.stepcounter.utils.StepUtils
import app.util2.CalendarUtils
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Calendar
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HomeDailyDashboardTest {
    private fun <T> dao(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }
    }

    // the home adapter loads each card for the page's chosen day (the calorie card's loading then stops at Room's
    // hidden database name; the burned card's tables are handed in): the burned card sums the day's sports, the
    // calorie card shows remaining calories and the eaten share, and the loaded card redraws
    @Test
    fun loadedCardsShowBurnedCaloriesAndEatenShare() {
        val page = HomeDailyFragment().apply { selectedDate = 20240115L }
        var redrawn = 0
        val binding = object : ViewDataBinding(null, View(RuntimeEnvironment.getApplication()), 0) {
            override fun setVariable(variableId: Int, value: Any?) = true
            override fun executeBindings() {}
            override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
            override fun invalidateAll() { redrawn++ }
            override fun hasPendingBindings() = false
        }
        val adapter = DailyCardAdapter(page)
        fun bind(card: Any) = runCatching { adapter.bind(binding, card, object : RecyclerView.ViewHolder(binding.root) {}, 0) }
        val calories = CalorieSummaryViewModel()
        bind(calories)
        assertEquals(Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 15) }.timeInMillis, calories.dateMillis)

        val burned = BudgetViewModel()
        val sessions = arrayListOf(
            SessionRecord().apply { name = "Run" }, SessionRecord().apply { name = "Walk" }, SessionRecord().apply { name = "Gone" })
        val workouts = arrayListOf(Workout().apply { title = "Run"; duration_n = 150f }, Workout().apply { title = "Walk"; duration_n = 50f })
        ReflectionHelpers.setField(burned.goals, "dao\$delegate", lazyOf(dao(ItemDataAccess::class.java) {
            if (it == "querySportsBetween") sessions else workouts
        }))
        bind(burned)
        until { burned.notes == "200" }
        assertEquals("200", burned.notes)
        assertEquals(1, redrawn)

        val card = CalorieSummaryViewModel()
        card.summary.value = ProgressInfo().apply { goalCalories = 2000; eatenValue = "500" }
        val info = CalorieSummaryViewModel.updateSummary(card, 0, 2000f)
        assertEquals("1500", info.remainingText)
        assertEquals("25.0%", info.percentLabel)
    }

    // the Home list shows the steps card through its adapter, bound by the mapper's class for its layout; today, with
    // no stored goal (the goal falls to 8000) and 6000 steps counted, the loaded day redraws the card with its texts
    @Test
    fun stepsCardShowsTodaysStepsAgainstTheGoal() {
        val app = RuntimeEnvironment.getApplication()
        val counted = StepUtils.todaySteps
        try {
            val steps = CalorieSummaryState()
            ReflectionHelpers.setField(steps.lazyTracker.value, "stepDao\$delegate", lazyOf(dao(StepDao::class.java) { null }))
            StepUtils.todaySteps = 6000
            val list = RecyclerView(ContextThemeWrapper(app, R.style.LightTheme)).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = DailyCardAdapter(HomeDailyFragment().apply { selectedDate = CalendarUtils.toDateKey(System.currentTimeMillis()) })
                    .apply { items = mutableListOf<DailyCardAdapter.ItemHolder>(steps) }
            }
            belowHiddenTags {
                Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(list)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val card = DataBindingUtil.getBinding<CardBinding>(list.getChildAt(0))!!
            until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); card.tvValue.text.isNotEmpty() }
            assertEquals("6000", card.tvValue.text.toString())
            assertEquals("Steps out of 8000", card.tvUnit.text.toString())
            assertEquals(0.75f, steps.progress, 0.001f)
        } finally {
            StepUtils.todaySteps = counted
        }
    }

    // the Home burned card, made by the mapper, holds its four activity items as the binding that shows one session
    // with its sport's icon: each binds its included icon (size, background) and the main looper runs dry; a kcal
    // sport shows the session's estimate, a timed one its hours. No code hands the items a session, so the test sets
    // one on each before the card binds: each sport has an icon address, as an icon with none stops in tests at
    // loadImage's hidden prefix (BindingAdaptersKt.kt:84)
    @Test
    fun burnedCardItemsShowTheirSessionsWithTheirIcons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        belowHiddenTags {
            val card = DataBindingUtil.inflate<BurnActivityBinding>(LayoutInflater.from(activity), R.layout.item_daily_burn, null, false)
            val items = listOf(card.activityItemOne, card.activityItemTwo, card.activityItemThree, card.activityItemFour).map { it as SportItemBinding }
            items.forEachIndexed { i, item ->
                item.setTopViewModel(SessionRecord().apply { state = 30 + 60 * (i % 2) })
                item.setBottomViewModel(Workout().apply { tag = "sport$i"; type = i % 2; sets = 10; duration_n = 5f })
            }
            activity.setContentView(card.root)
            val main = shadowOf(Looper.getMainLooper())
            var tasks = 0
            while (tasks < 40 && !main.isIdle) { main.runOneTask(); tasks++ }
            assertTrue("still busy after $tasks tasks", main.isIdle)
            assertFalse(card.hasPendingBindings())
            assertEquals(listOf("15", "1.5 h", "15", "1.5 h"), items.map { it.summaryText.text.toString() })
            items.map { (it.buttonBinding as IncludedHeaderBinding).divider }.forEach {
                assertEquals(activity.resources.getDimension(R.dimen.dp_40).toInt(), it.layoutParams.width)
                assertNotNull(it.background)
            }
        }
    }
}
