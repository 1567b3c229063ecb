/*
 * Tests month-mode weight charts. BodyDataChartData.create2 groups weigh-ins by month, converts
 * them with a g_2 converter, and hands the result to a callback, which the test waits for by
 * pumping the main looper. The other tests drive WeightChartPresenter against a WeightLineChart
 * and wait until chart.data is set. They then check the y axis framing, a full draw, and that a
 * picked month survives refreshes.
 */
package app.weightchart

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.protobuf.g_2
import app.chart.ChartMode
import app.model.ui.ChartConfig
import app.model.ui.UnitSystem2
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import data.WeightEntry
import java.util.Calendar
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightMonthChartTest {
    /**
     * Each timestamp is 09:00 on the given day of 2024 in the default time zone. clear() zeroes
     * the fields that are not set.
     */
    private fun day(month: Int, d: Int) =
        Calendar.getInstance().apply { clear(); set(2024, month, d, 9, 0) }.timeInMillis

    /**
     * The converter doubles every value, so the imperial run reads January's 71 as 142 and March's
     * 80 as 160. The metric run keeps the raw values.
     */
    private val toPounds = object : g_2() {
        override fun p(f: Float): Float = f * 2f
    }

    private fun build(unit: UnitSystem2): BodyDataChartData {
        val entries = arrayListOf(
            WeightEntry(day(Calendar.MARCH, 10), 80f),
            WeightEntry(day(Calendar.JANUARY, 20), 72f),
            WeightEntry(day(Calendar.JANUARY, 5), 70f)
        )
        // create2 reports through its callback rather than a return value, so the result is
        // captured here.
        var result: BodyDataChartData? = null
        BodyDataChartData.create2(RuntimeEnvironment.getApplication(), unit, ChartMode.MONTH, entries, toPounds) {
            result = it
        }
        // The loop polls for up to 10 seconds, idling the main looper each round so a posted
        // callback can run. On timeout, result!! throws.
        val deadline = System.currentTimeMillis() + 10000L
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }
        return result!!
    }

    @Test
    fun monthChartAveragesEachMonthAndPlacesItByMonthsFromTheTwoYearPaddedStartInTheChosenUnit() {
        // The x values are months from the range start: January 2024 is 24 months after January
        // 2022, and March is 26.
        val imperial = build(UnitSystem2.IMPERIAL)
        // January's two weigh-ins average to 71; the range starts 24 months before January 2024.
        assertEquals(listOf(24f, 26f), imperial.points.map { it.x })
        assertEquals(listOf(142f, 160f), imperial.points.map { it.y })
        assertEquals(142f, imperial.minValue)
        assertEquals(160f, imperial.maxValue)
        // rangeStart is read in the chart's own time zone, so the year, month and day match the
        // ones the chart used.
        val start = Calendar.getInstance(imperial.calendar.timeZone).apply { timeInMillis = imperial.rangeStart }
        assertEquals(listOf(2022, Calendar.JANUARY, 1),
            listOf(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DATE)))

        val metric = build(UnitSystem2.METRIC)
        assertEquals(listOf(71f, 80f), metric.points.map { it.y })
        assertEquals(71f, metric.minValue)
        assertEquals(80f, metric.maxValue)
    }

    // The weight card's chart frames the weights with a 30% padded y axis whose range is a multiple of 3, and draws.
    @Test
    fun theChartFramesTheWeightsOnAPaddedAxisAndDrawsThem() {
        val context = RuntimeEnvironment.getApplication()
        // The chart is made from the application context and is never attached to a window.
        val chart = WeightLineChart(context)
        val entries = arrayListOf(WeightEntry(day(Calendar.MARCH, 10), 80f), WeightEntry(day(Calendar.JANUARY, 5), 71f))
        WeightChartPresenter(context, ChartDataSource(), chart)
            .updateChart(ChartConfig.LIGHT, UnitSystem2.KG, 0f, ChartMode.MONTH, entries, null)
        val deadline = System.currentTimeMillis() + 10000L
        while (chart.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }
        // The weights 71 and 80 are framed as 68 to 83: 3 below and 3 above, a 15-unit range
        // divisible by 3.
        assertEquals(listOf(68f, 83f), listOf(chart.axisLeft.axisMinimum, chart.axisLeft.axisMaximum))
        // The chart is measured and laid out at 1080x600 so the draw runs at a real size. The test
        // passes if drawing does not throw.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1080, 600)
        chart.draw(Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)))
    }

    // a month picked on the chart (February, 75) stays picked through the refreshes after it that keep the pick (-1)
    @Test
    fun aPickedMonthStaysPickedThroughRefreshesThatKeepIt() {
        val context = RuntimeEnvironment.getApplication()
        val chart = WeightLineChart(context)
        val entries = arrayListOf(WeightEntry(day(Calendar.MARCH, 10), 80f), WeightEntry(day(Calendar.FEBRUARY, 10), 75f),
            WeightEntry(day(Calendar.JANUARY, 5), 71f))
        val presenter = WeightChartPresenter(context, ChartDataSource(), chart)
        // The first update picks the point of February 10.
        presenter.updateChart(ChartConfig.LIGHT, UnitSystem2.KG, 0f, ChartMode.MONTH, entries, day(Calendar.FEBRUARY, 10))
        val deadline = System.currentTimeMillis() + 10000L
        while (chart.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }
        // each refresh picks its point, then hands the chart's pick listener back to the presenter's own
        val picked = ArrayList<Float>()
        // The listener is set again before each refresh because the refresh replaces it with the
        // presenter's own.
        repeat(2) {
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) { picked += e!!.y }
                override fun onNothingSelected() {}
            })
            // Passing -1 as the pick keeps the earlier pick.
            presenter.updateChart(ChartConfig.LIGHT, UnitSystem2.KG, 0f, ChartMode.MONTH, entries, -1L)
        }
        // One 75 for each of the two refreshes.
        assertEquals(listOf(75f, 75f), picked)
    }
}
