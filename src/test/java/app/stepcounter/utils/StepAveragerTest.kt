/*
 * Checks that StepAverager.mergeRecent folds the oldest segments of the shared
 * StepAverager.segments list into the first of them. Steps and durations are summed, averages are
 * weighted by count, and the start time comes from the last folded segment. The list is static, so
 * the test clears it before filling it and again at the end.
 */
package app.stepcounter.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StepAveragerTest {
    private fun segment(steps: Int, durationMs: Int, stepAvg: Float, stepCount: Int, startTime: Long) =
        StepAverager.StepSegment().also {
            it.steps = steps
            it.durationMs = durationMs
            it.stepAvg = stepAvg
            it.stepCount = stepCount
            it.startTime = startTime
        }

    @Test
    fun mergeRecentFoldsTheOldestSegmentsWithCountWeightedAverages() {
        val segments = StepAverager.segments
        segments.clear()
        val first = segment(1, 500, 2.0f, 3, 10L)
        val last = segment(1, 600, 9.0f, 0, 30L)
        segments.addAll(listOf(first, segment(1, 700, 5.0f, 1, 20L), last, segment(1, 400, 4.0f, 2, 40L)))

        // With four segments and a target of 2, the first three are folded into one: 1+1+1 steps,
        // 500+700+600 ms and counts 3+1+0, with the start time 30 taken from the third.
        StepAverager.mergeRecent(2)

        assertEquals(2, segments.size)
        val merged = segments.first
        // The merge writes into the first segment's own object, not a new one.
        assertSame(first, merged)
        assertEquals(3, merged.steps)
        assertEquals(1800, merged.durationMs)
        // 2.0 over 3 and 5.0 over 1 give 2.75 over 4; the segment with no count does not pull it.
        assertEquals(2.75f, merged.stepAvg, 0.0001f)
        assertEquals(4, merged.stepCount)
        assertEquals(30L, merged.startTime)
        segments.clear()
    }
}
