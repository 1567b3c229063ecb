/*
 * Checks WeightLogMerger.onSuccess, which writes a freshly loaded DayLog over the matching days of
 * the log held in the view model's repository. The fresh days replace stored ones only when the
 * fresh log's first and last days both match stored days. The fresh log's date is copied only when
 * it also starts at the first stored day.
 */
package app.stepdetail

import app.model.DayLog
import app.model.IndexedValue
import app.observer.AsyncUtils
import data.StepRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StepLogMergeTest {
    /**
     * Each log's date is set to its step count, so the test can tell which log's date the stored
     * log keeps.
     */
    private fun log(days: List<Int>, steps: Int) = DayLog().apply {
        items = ArrayList(days.map { d ->
            IndexedValue(8000, StepRecord(System.currentTimeMillis() + d * 86400000L).also { it.steps = steps })
        })
        date = steps.toLong()
    }

    @Test
    fun aFreshLogReplacesTheStoredDaysOnlyWhenBothItsEndsFallOnStoredDays() {
        val vm = StepDetailVm()
        val stored = log((-13..0).toList(), 100)
        AsyncUtils.set(vm.repository, stored)
        val merger = WeightLogMerger(vm)

        // Its last day is tomorrow, not a stored day: nothing changes.
        merger.onSuccess(log((-6..-1).toList() + 1, 500))
        assertEquals(List(14) { 100 }, stored.items!!.map { it.item!!.steps })

        // Days -6..0 are stored items 7 to 13 and become 500, but the date stays 100 because this
        // log starts after the first stored day.
        merger.onSuccess(log((-6..0).toList(), 500))
        assertEquals(List(7) { 100 } + List(7) { 500 }, stored.items!!.map { it.item!!.steps })
        assertEquals(100L, stored.date)
        // Days -13..-7 start at the first stored day, so items 0 to 6 become 700 and the date
        // becomes 700.
        merger.onSuccess(log((-13..-7).toList(), 700))
        assertEquals(List(7) { 700 } + List(7) { 500 }, stored.items!!.map { it.item!!.steps })
        // Starting at the first stored day, the fresh log's date is taken too.
        assertEquals(700L, stored.date)
    }
}
