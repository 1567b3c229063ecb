package ui

import android.os.Looper
import app.budget.DetailRefreshAction
import app.codec.ItemDataAccess
import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import java.lang.reflect.Proxy
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CalorieDetailTest {
    // the day's list holds the burned chip and a row a sport (a sport with no workout burns nothing and is left
    // out), the burned figure is their sum, and deleting a row deletes the sport logged at its time
    @Test
    fun theDaysSportsAreListedSummedAndDeleted() {
        val day = DiaryViewModel()
        val run = Workout().apply { title = "Run"; sets = 30; duration_n = 300f }
        AsyncUtils.setCurrentValue(day.getSportsSource(), mutableListOf<SessionRecord?>(
            SessionRecord().apply { name = "Run"; source = run; state = 30; createdAt = 1000L },
            SessionRecord().apply { name = "Run"; source = run; state = 15; createdAt = 2000L },
            SessionRecord().apply { state = 60 }))
        day.loadSports()
        assertEquals("450", day.burnedText.value)
        assertEquals("450", day.exerciseCalorieText.value)
        val rows = day.combinedItems.value!!
        assertEquals(listOf(105, 2, 2), rows.map { it!!.type })

        val deleted = ArrayList<Any?>()
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemDataAccess::class.java)) { _, method, args ->
            if (method.name == "markDeleted") synchronized(deleted) { deleted.add(args[0]) }
            0
        } as ItemDataAccess
        ReflectionHelpers.setField(day.getSportsSource(), "dao\$delegate", lazyOf(dao))
        val activity = Robolectric.buildActivity(CaloriesDetailActivity::class.java).get()
        activity.viewModel = day
        DetailRefreshAction(activity, rows[2])()
        val until = System.currentTimeMillis() + 5000
        while (synchronized(deleted) { deleted.isEmpty() } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf<Any?>(2000L), synchronized(deleted) { ArrayList(deleted) })
    }
}
