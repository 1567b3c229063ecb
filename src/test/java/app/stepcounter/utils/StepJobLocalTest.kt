package app.stepcounter.utils

import android.app.Application
import android.content.Context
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
        record.addSteps(context, now, 120, 60000)
        record.weight = 70f
        record.resetTime = 5L
        assertEquals(true, Logger.saveRecord(context, record))
        val day = LazyUtils.dayStart(now)
        val loaded = StepUtils.loadTodayRecord(context, day)
        assertNotNull(loaded)
        assertEquals(120, loaded!!.steps)
        assertEquals(70f, loaded.weight)
        val decoded = StepRecord.decode(record.encode(), day)
        assertEquals(120, decoded!!.steps)
        assertEquals(5L, decoded.resetTime)
        assertEquals(1, Logger.readRecords(context).size)
    }

    @Test
    fun serviceStarts() {
        val controller = Robolectric.buildService(CounterService::class.java).create()
        controller.startCommand(0, 1)
        controller.destroy()
    }
}
