package app.weightchart

import android.app.Application
import data.WeightEntry
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightChartTest {
    private fun day(d: Int) = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, d, 9, 0) }.timeInMillis

    @Test
    fun weekChartAveragesEachWeeksWeighIns() {
        val entries = arrayListOf(WeightEntry(day(8), 70f), WeightEntry(day(3), 72f), WeightEntry(day(1), 74f))
        val weeks = BodyDataChartData.groupEntries(entries, TimestampPairFunction)
        assertEquals(listOf(day(1), day(8)), weeks.map { it.updateTime })
        assertEquals(listOf(73f, 70f), weeks.map { it.weight })
    }
}
