/*
 * Checks StepDetailVm.buildWeeks on an incomplete two-week DayLog. The past week, whose seven days
 * hold 0 steps, is dropped from vm.days. The remaining week marks today's entry and averages only
 * over the days that have begun. With the log marked incomplete, hasMoreData is true.
 */
package app.stepdetail

import app.model.DayLog
import app.model.IndexedValue
import app.observer.AsyncUtils
import app.time.LazyUtils
import data.StepRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepWeekAverageTest {
    /**
     * Each day gets goal 8000 and a record dated whole days from now.
     */
    private fun day(offset: Int, steps: Int): IndexedValue {
        val record = StepRecord(System.currentTimeMillis() + offset * 86400000L)
        record.steps = steps
        return IndexedValue(8000, record)
    }

    @Test
    fun weekAverageLeavesOutFutureDaysAndTrailingEmptyWeeksAreDropped() {
        val vm = StepDetailVm()
        // Items 0-6: an empty past week; 7-13: this week, three days past, today and three days to come.
        val items = ArrayList<IndexedValue>()
        for (d in -10..-4) items += day(d, 0)
        // The three past days get 1000 each, today gets 700, and the three days to come get 0.
        for (d in -3..3) items += day(d, if (d < 0) 1000 else if (d == 0) 700 else 0)
        val log = DayLog()
        log.items = items
        log.complete = false
        AsyncUtils.set(vm.repository, log)

        vm.buildWeeks()

        val weeks = vm.days.value!!
        assertEquals(1, weeks.size)
        val week = weeks[0]
        // The one entry flagged as today falls on the same day start as now.
        assertEquals(LazyUtils.dayStart(System.currentTimeMillis()),
            LazyUtils.dayStart(week.entries.single { it.isToday }.time))
        // 3700 steps over the four days that have begun.
        assertEquals(4, week.validDays)
        // 3700 over 4 is exactly 925; the three days to come are left out of the divisor rather
        // than counted as 0.
        assertEquals("925", week.averageText)
        assertEquals(true, vm.hasMoreData.value)
    }
}
