/*
 * Tests the water widget's figures and its drink button. The first test lets the widget's update
 * start loading the day and catches the failure that load raises on the main thread. It then hands
 * the repository a loaded day and checks that the widget state gets the consumed amount, the goal,
 * and a percentage capped at 100. The second test checks that the widget's pending intent opens
 * the main screen in this package.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.room.Room
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository
import listeners.WaterRefreshListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterWidgetTest {
    /**
     * The widget state and both repositories are static, so they are cleared after each test;
     * otherwise one test's instances would reach the next.
     */
    @After
    fun dropTheState() {
        WaterAppWidget.state = null
        WaterHistoryRepository.INSTANCE = null
        WaterRecordRepository.instance = null
    }

    @Test
    fun aLoadedDayRefreshesTheWidgetsFigures() {
        val context = RuntimeEnvironment.getApplication()
        // The database's file name is hidden: an unopened in-memory one lets the repository stand.
        WaterRecordRepository.instance = Room.inMemoryDatabaseBuilder(context, WaterRecordRepository::class.java).build()
        val repository = WaterHistoryRepository.getInstance(context)
        // A widget with no figures yet loads the day (loadCache), whose first read, the unit setting, stops at the
        // settings' hidden store name.
        var stop: Throwable? = null
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // The load's failure arrives as an uncaught exception on this thread, not as a throw from
        // onUpdate, so a handler records it; the old handler is restored in finally.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> stop = e }
        try {
            WaterAppWidget().onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf())
            // Idles the main looper up to 500 times, 10 ms apart (about five seconds in all), and
            // stops as soon as the failure is caught.
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (stop != null) break
                Thread.sleep(10)
            }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // Walks the cause chain and gathers every frame, since the loadCache frame may sit in a
        // wrapped cause.
        val frames = generateSequence(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        assertTrue(frames.any { it.className.startsWith(WaterHistoryRepository::class.java.name) && it.className.contains("loadCache") })
        assertTrue(frames.any { it.methodName == "updateUnitPreference" })
        assertNull(WaterAppWidget.state)
        // The starting figures, 300 of 2000 at 15 percent, differ from the expected ones, so the
        // asserts show that the update replaced them.
        WaterAppWidget.state = WaterAppWidget.WidgetData().apply { goal = 2000; drinkCount = 300; progress = 15 }
        // As UpdateWaterDataVo hands on the day loadCache loaded.
        repository.cachedData = WaterHistoryRepository.WaterDataVo().apply { goal = 2000; consumed = 1500 }
        repository.updateWaterDataVo(context, false, WaterRefreshListener(context))
        val state = WaterAppWidget.state!!
        assertEquals(1500, state.drinkCount)
        assertEquals(2000, state.goal)
        assertEquals(75, state.progress)
        // More than the goal fills the bar and no more.
        repository.cachedData = WaterHistoryRepository.WaterDataVo().apply { goal = 2000; consumed = 2600 }
        repository.updateWaterDataVo(context, false, WaterRefreshListener(context))
        assertEquals(100, WaterAppWidget.state!!.progress)
    }

    @Test
    fun drinkButtonOpensTheAppsMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        val pending = shadowOf(WaterAppWidget.createPendingIntent(context, 2, 103))
        assertTrue(pending.isActivityIntent)
        assertEquals(2, pending.requestCode)
        assertEquals(MainActivity::class.java.name, pending.savedIntent.component!!.className)
        assertEquals(context.packageName, pending.savedIntent.`package`)
    }
}
