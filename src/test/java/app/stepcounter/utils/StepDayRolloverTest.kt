/*
 * Checks how StepUtils.loadTodayRecord reconciles the counter service's cached record, kept in the
 * "service" shared preferences, with the per-day records Logger stores. A cached record from an
 * earlier day is written to that day through Logger, and loading today's record then gives
 * nothing. A cached record from today is weighed against the stored one, and the larger step count
 * is returned. Each case writes the cache first and then loads.
 */
package app.stepcounter.utils

import android.app.Application
import android.content.Context
import app.records.Logger
import app.time.LazyUtils
import data.StepRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepDayRolloverTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun record(time: Long, steps: Int) = StepRecord(time).also { it.addSteps(context, time, steps, 60000) }

    // What the counter service keeps between its saves: the day and the day's record.
    private fun cacheInService(record: StepRecord) {
        // commit writes synchronously, so the cache is in place before the next load reads it.
        StepUtils.getStorageContext(context, "service").getSharedPreferences("service", Context.MODE_MULTI_PROCESS)
            .edit().putLong("step_date", record.day).putString("step_info_base", record.encode()).commit()
    }

    @Test
    fun yesterdaysCachedStepsAreSavedToTheirDayAndTodayTakesTheLargerOfCacheAndStore() {
        val now = System.currentTimeMillis()
        val today = LazyUtils.dayStart(now)
        // One day back, 86400000 ms, so dayStart gives yesterday's start.
        val yesterdayTime = now - 86400000L
        val yesterday = LazyUtils.dayStart(yesterdayTime)

        cacheInService(record(yesterdayTime, 500))
        // Loading with only yesterday's cache returns null for today but saves the cached 500
        // under yesterday's day.
        assertNull(StepUtils.loadTodayRecord(context, today))
        assertEquals(500, Logger.getRecord(context, yesterday)!!.steps)

        // Stored 120 against cached 300 gives 300; then stored 400 against cached 300 gives 400.
        Logger.saveRecord(context, record(now, 120))
        cacheInService(record(now, 300))
        assertEquals(300, StepUtils.loadTodayRecord(context, today)!!.steps)
        Logger.saveRecord(context, record(now, 400))
        assertEquals(400, StepUtils.loadTodayRecord(context, today)!!.steps)
        // The later loads leave yesterday's saved 500 as it was.
        assertEquals(500, Logger.getRecord(context, yesterday)!!.steps)
    }

    // yesterday's cached steps are saved to their own day even where today's log already holds more steps
    @Test
    fun yesterdaysCachedStepsAreSavedBesideALargerTodayRecord() {
        val now = System.currentTimeMillis()
        val yesterdayTime = now - 86400000L
        Logger.saveRecord(context, record(now, 800))
        cacheInService(record(yesterdayTime, 500))
        // The log's 800 for today comes back even though the cache holds another day's record.
        assertEquals(800, StepUtils.loadTodayRecord(context, LazyUtils.dayStart(now))!!.steps)
        assertEquals(500, Logger.getRecord(context, LazyUtils.dayStart(yesterdayTime))!!.steps)
    }
}
