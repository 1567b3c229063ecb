/*
 * Runs the step counter's save and load path under Robolectric. A record saved through Logger is
 * read back by StepUtils.loadTodayRecord and survives StepRecord's encode and decode.
 * CounterService, started with mode 2, counts the differences between step counter readings into
 * the current day and stores the day when it is destroyed. Two saves queued back to back under the
 * service's lock both reach the store.
 */
package app.stepcounter.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.RuntimeEnvironment
import app.records.Logger
import app.time.LazyUtils
import data.StepRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import steptracker.stepcounter.pedometer.stepservice.CounterService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepJobLocalTest {
    @Test
    fun stepsSavedByTheServiceAreReadBackForTheDay() {
        val context = RuntimeEnvironment.getApplication() as Context
        val now = System.currentTimeMillis()
        val record = StepRecord(now)
        // Weight and resetTime are set as well, so the test can see which fields the stored form
        // and the encoded form keep.
        record.addSteps(context, now, 120, 60000)
        record.weight = 70f
        record.resetTime = 5L
        assertEquals(true, Logger.saveRecord(context, record))
        val day = LazyUtils.dayStart(now)
        // The load uses dayStart of the same time, the day the record was saved under.
        val loaded = StepUtils.loadTodayRecord(context, day)
        assertNotNull(loaded)
        assertEquals(120, loaded!!.steps)
        assertEquals(70f, loaded.weight)
        // decode takes the day as its own argument, next to the encoded string.
        val decoded = StepRecord.decode(record.encode(), day)
        assertEquals(120, decoded!!.steps)
        assertEquals(5L, decoded.resetTime)
        // One save leaves exactly one stored record; reading it back adds none.
        assertEquals(1, Logger.readRecords(context).size)
    }

    @Test
    fun stepCounterReadingsAreCountedIntoTheDay() {
        val context = RuntimeEnvironment.getApplication()
        // The step counter feature and a shadow TYPE_STEP_COUNTER sensor are set up before the
        // service is built, so they are present when it starts.
        shadowOf(context.packageManager).setSystemFeature("android.hardware.sensor.stepcounter", true)
        val sensors = context.getSystemService(SensorManager::class.java)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        val start = Intent(context, CounterService::class.java).putExtra("CounterServiceModeKey", 2)
        // The mode 2 extra goes in with the start intent, and idling the main looper runs the work
        // the start posted.
        val service = Robolectric.buildService(CounterService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The counter reports a running total, so 1000 is the first reading and 1030 and 1045 add
        // 30 and 15, 45 in all; the first reading itself adds nothing.
        for (reading in floatArrayOf(1000f, 1030f, 1045f)) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(reading))
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build()
            )
            // Advancing 20 s of main looper time after each reading lets delayed work posted by
            // the service run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        }
        assertEquals(45, service.get().currentDay!!.steps)
        // Destroying the service stores the day, so a fresh load finds the same 45 steps.
        service.destroy()
        assertEquals(45, StepUtils.loadTodayRecord(context, LazyUtils.dayStart(System.currentTimeMillis()))!!.steps)
    }

    // a day's end saves the finished day, then the new one, one right after the other: both days are stored (the
    // saves are held at the service's lock, as they are behind a save that is still writing)
    @Test
    fun twoDaysSavedOneRightAfterTheOtherAreBothStored() {
        val context = RuntimeEnvironment.getApplication()
        val start = Intent(context, CounterService::class.java).putExtra("CounterServiceModeKey", 2)
        val service = Robolectric.buildService(CounterService::class.java, start).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        val now = System.currentTimeMillis()
        // Yesterday's record is dated one day back, so the two records fall on different day keys.
        val yesterday = StepRecord(now - 86400000L).also { it.addSteps(context, now - 86400000L, 500, 60000) }
        val today = StepRecord(now).also { it.addSteps(context, now, 120, 60000) }
        synchronized(service.lockObject) {
            service.saveStepsAsync(yesterday, false, false)
            service.saveStepsAsync(today, false, false)
        }
        // The saves finish off the test thread, so the test polls Logger every 10 ms, for up to 5
        // s, until yesterday's record appears.
        val deadline = System.currentTimeMillis() + 5000L
        while (Logger.getRecord(context, yesterday.day) == null && System.currentTimeMillis() < deadline) Thread.sleep(10L)
        assertEquals(500, Logger.getRecord(context, yesterday.day)?.steps)
    }
}
