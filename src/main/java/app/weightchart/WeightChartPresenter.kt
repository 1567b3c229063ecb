/*
 * Builds and refreshes a weight line chart from weight entries, a unit, a target weight and a
 * chart mode. updateChart reuses the cached chart data when nothing relevant changed; otherwise it
 * asks BodyDataChartData.create2 for new data and, in that callback, sets up the datasets, axes,
 * target limit line, Y range, marker and renderer. Both paths end in applyChartData, which scrolls
 * to the selected or latest point and highlights it. followLatest and selectedTime are shared
 * state: findEntryIndex and the selection listener write followLatest, and getSelectedTime reads
 * it to decide whether the current highlight carries over to the next update.
 */
package app.weightchart

import data.WeightEntry
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.util.Log
import app.chart.ChartMode
import app.chart.MarkerDecorator
import app.chart.WeightChartRenderer
import app.chart.WeightMarkerView
import app.chart.WeightXAxisRenderer
import app.model.ui.ChartConfig
import app.model.ui.UnitSystem2
import strings.StringDecoder
import app.util2.CalendarUtils
import app.util2.GradientFactory
import app.util2.TextViewUtils
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart

class WeightChartPresenter(val context: Context, unitHelper: ChartDataSource, val chart: WeightLineChart) {

    /**
     * The constructor's ChartDataSource is held under this field type. Its p converts the target
     * weight when the unit is not KG, and its f formats marker labels through
     * WeightLabelFormatter.
     */
    val unitHelper: androidx.datastore.preferences.protobuf.g_2 = unitHelper
    val axisTextColor = context.resources.getColor(R.color.black_05_333)
    val gridColor = context.resources.getColor(R.color.black_alp06_222222)
    val axisTextSize = 12f
    val typeface: Typeface = Typeface.create(context.getString(2131821874), 0)
    val labelColor = context.resources.getColor(R.color.white)
    /**
     * applyChartData refills this with a copy of each point's x and y, and only in DAY mode.
     */
    val chartEntries = ArrayList<Entry>()

    /**
     * A value whose absolute size is below 1e-5 counts as no target: no limit line is drawn and
     * the Y range ignores it.
     */
    var targetWeight = 0f
    var unit = UnitSystem2.KG
    var chartMode = ChartMode.DAY
    /**
     * True while the chart should stay on the newest point rather than a chosen one. While it is
     * true, getSelectedTime(false) returns -1.
     */
    var followLatest = true
    val xAxisRenderer = WeightXAxisRenderer(chart.viewPortHandler, chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT), typeface)
    /**
     * Holds one timestamp per x index of the current data. getSelectedTime uses it to turn the
     * marker's x back into a time.
     */
    val timestamps = ArrayList<Long>()
    val markerDecorator = MarkerDecorator(ChartRendererUpdater(this))
    /**
     * Holds the last resolved selection. updateChart reuses it when it is passed -1.
     */
    var selectedTime: Long? = null
    var valueListener: ((Float) -> Unit)? = null
    var entries: ArrayList<WeightEntry>? = null
    var chartData: BodyDataChartData? = null

    init {
        chart.extraBottomOffset = 5f
    }

    /**
     * selection is a time to select, null to follow the latest point, or -1 to keep selectedTime.
     * The fast path needs the same unit, target and mode, plus old and new lists of equal,
     * non-zero length. When it cannot be taken, the chart is rebuilt asynchronously through
     * create2's callback.
     */
    fun updateChart(
        config: ChartConfig,
        unitSystem: UnitSystem2,
        targetValue: Float,
        mode: ChartMode,
        newEntries: ArrayList<WeightEntry>,
        selection: Long?
    ) {
        // Guard: check if nothing changed
        val oldEntries = entries
        // A null or empty old list always forces a full update, so the first call never takes the
        // fast path.
        if (unit.id == unitSystem.id
            && targetWeight == targetValue
            && chartMode.id == mode.id
            && !oldEntries.isNullOrEmpty()
            && oldEntries.size == newEntries.size
        ) {
            var changed = false
            for (index in newEntries.indices) {
                val entry = newEntries[index]
                // Entries are compared by position, so the same entries in a different order count
                // as a change.
                if (oldEntries[index].updateTime != entry.updateTime
                    || oldEntries[index].weight != entry.weight
                ) {
                    changed = true
                    break
                }
            }
            if (!changed) {
                // A selection of -1 keeps the previously selected time
                val selected = if (selection == null || selection != -1L) selection else selectedTime
                selectedTime = selected

                // If create2's callback has not yet stored chartData, the fast path returns
                // without touching the chart.
                chartData?.let { data ->
                    resetTouchState()
                    // This is read before applyChartData moves the highlight, so it reflects the
                    // point shown before the update.
                    val timeInChart = getSelectedTime(false)
                    applyChartData(data, timeInChart, selected)
                }
                return
            }
        }

        // Full update
        val timeInChart = getSelectedTime(false)
        entries = newEntries
        chartMode = mode
        unit = unitSystem
        targetWeight = targetValue
        val selected = if (selection == null || selection != -1L) selection else selectedTime
        selectedTime = selected

        // Any fling in progress is stopped so leftover momentum does not scroll the rebuilt chart.
        resetTouchState()

        BodyDataChartData.create2(context, unitSystem, mode, newEntries, unitHelper) { data ->
            chartData = data
            // timestamps and labelItems are replaced rather than appended, so their indices line
            // up with the new data's x values.
            timestamps.clear()
            timestamps.addAll(data.timestamps)
            xAxisRenderer.labelItems.clear()
            xAxisRenderer.labelItems.addAll(data.labelItems)

            // Main line dataset
            val mainDataSet = LineDataSet(data.points).apply {
                setDrawCircles(true)
                circleRadius = 4f
                setDrawCircleHole(false)
                unitHelper.e()
                setCircleColor(-19680)
                unitHelper.e()
                color = -19680
                lineWidth = 3f
                setDrawValues(false)
                // A highlight colour of 0 is fully transparent, so the library's highlight lines
                // are not visible.
                highLightColor = 0
                this.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 1.0f
                setDrawFilled(true)
                unitHelper.e()
                // 255 × 0.16 = 40.8, which truncates to 40. The clamps keep alpha within 0..255,
                // and shl 24 moves it into the alpha byte of the fill colour.
                var alpha = (255 * 0.16f).toInt()
                if (alpha <= 0) {
                    alpha = 0
                }
                fillDrawable = GradientFactory.createGradientDrawable(((if (255 > alpha) alpha else 255) shl 24) + 16757536)
            }

            // Placeholder line dataset
            val placeholderDataSet = LineDataSet(data.placeholderPoints).apply {
                // Highlighting is off for this second dataset, so highlightValue(x, 0) always
                // targets the main dataset at index 0.
                setHighlightEnabled(false)
                setDrawCircles(false)
                setDrawValues(false)
                color = if (config == ChartConfig.DARK) -1 else -14469041
            }

            // Apply data
            chart.data = LineData(mainDataSet, placeholderDataSet)

            // X axis config
            chart.xAxis.apply {
                valueFormatter = AxisLabelFormatter(data)
                granularity = 1f
                isGranularityEnabled = true
                setDrawGridLines(true)
                gridColor = labelColor
                textColor = this@WeightChartPresenter.gridColor
                textSize = axisTextSize
                yOffset = 10f
                typeface = this@WeightChartPresenter.typeface
                axisLineColor = -1
                position = XAxis.XAxisPosition.BOTTOM
            }

            // Y axis config
            chart.axisLeft.apply {
                setDrawGridLines(false)
                textColor = axisTextColor
                textSize = axisTextSize
                typeface = this@WeightChartPresenter.typeface
                xOffset = context.resources.getDimension(R.dimen.dp_8)
                axisLineColor = -1
                granularity = 0.5f
                isGranularityEnabled = true
                setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            }

            // Clear limit lines
            val leftAxis = chart.axisLeft.apply { removeAllLimitLines() }

            // Target line
            if (!(Math.abs(targetWeight).toDouble() < 1.0E-5)) {
                val targetCm = if (unit == UnitSystem2.KG) {
                    targetWeight
                } else {
                    unitHelper.p(targetWeight)
                }

                val limitLine = LimitLine(
                    context.getString(
                        if (unit == UnitSystem2.KG) 2131822284 else 2131822286,
                        TextViewUtils.formatOneDecimal(targetCm)
                    ),
                    targetCm
                ).apply {
                    val dimension = context.resources.getDimension(R.dimen.dp_4)
                    enableDashedLine(dimension, dimension, 0.0f)
                    labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
                    textColor = Color.parseColor(StringDecoder.decode("", ""))
                    lineColor = textColor
                    lineWidth = 1.5f
                }
                leftAxis.addLimitLine(limitLine)
                if (leftAxis.limitLines.size > 6) {
                    Log.e("MPAndroiChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?")
                }
            }

            // Calculate Y axis range: the lower bound covers both the data and the target
            var targetDisplay = targetWeight
            if (unit == UnitSystem2.LB) {
                targetDisplay = unitHelper.p(targetDisplay)
            }

            var yMax = data.maxValue
            if (targetDisplay > yMax) yMax = targetDisplay
            // The lower bound becomes the data minimum unless a non-zero target lies below it.
            // Example: data 60–70 with target 55 keeps 55 as the lower bound, while target 0 or 65
            // gives 60.
            if (!(targetDisplay < data.minValue) || Math.abs(targetDisplay).toDouble() < 1.0E-5) {
                targetDisplay = data.minValue
            }

            val yRange = yMax - targetDisplay
            // Ranges under 10 are padded as if they spanned 10, so each side gets at least 3 units
            // of padding.
            val padding = (if (yRange < 10.0f) 10.0f else yRange) * 0.3f

            // toInt truncates, so both bounds become whole numbers. Continuing the example: range
            // 15 gives padding 4.5, max (70 + 4.5) → 74 and min (55 − 4.5) → 50.
            var yAxisMax = (yMax + padding).toInt()
            var yAxisMin = (targetDisplay - padding).toInt()

            unitHelper.b()
            // A lower bound at or below 10 is raised to 10, and the top is then pushed up so the
            // span is at least 6.
            if (yAxisMin.toFloat() <= 10.0f) {
                unitHelper.b()
                yAxisMin = 10
                if (yAxisMax - yAxisMin < 6) {
                    yAxisMax = yAxisMin + 6
                }
            }

            // Round the range up to a multiple of 3
            val mod = (yAxisMax - yAxisMin) % 3
            // Example: bounds 50..75 give span 25 and mod 1, so the max becomes 77 and the span
            // becomes 27.
            if (mod > 0) {
                yAxisMax += 3 - mod
            }

            chart.axisLeft.axisMaximum = yAxisMax * 1.0f

            chart.axisLeft.axisMinimum = yAxisMin * 1.0f

            chart.axisLeft.apply {
                // Forcing exactly four labels makes three equal steps, and these are whole numbers
                // because the span is a multiple of 3.
                setLabelCount(4, true)
                valueFormatter = WeightAxisValueFormatter()
            }

            chart.axisRight.isEnabled = false
            chart.setScaleEnabled(false)
            chart.isScaleYEnabled = false
            chart.isDoubleTapToZoomEnabled = false
            chart.setXAxisRenderer(xAxisRenderer)
            chart.legend.isEnabled = false
            chart.description.isEnabled = false
            // Tapping the marker is only enabled in DAY mode, the same mode in which
            // getSelectedTime reports a time.
            chart.setMarkerClickEnable(chartMode == ChartMode.DAY)

            // Each callback wraps this presenter, so the marker reaches unitHelper and the
            // presenter's state through it.
            val markerView = WeightMarkerView(context, unit, WeightLabelFormatter(this@WeightChartPresenter), TextValueChangedAction(this@WeightChartPresenter), SliderValueForwarder(this@WeightChartPresenter))
            chart.marker = markerView

            // Custom point renderer
            val resources = context.resources
            unitHelper.c()
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.pic_ic_body_chart_point_thigh)
            val chartAnimator = chart.animator
            val viewPortHandler = chart.viewPortHandler
            chart.setRenderer(WeightChartRenderer(bitmap, chart, chartAnimator, viewPortHandler))
            markerDecorator.decorate(chart, xAxisRenderer.labelItems, chartMode)

            try {
                chart.fitScreen()
                // fitScreen first resets any earlier zoom so the factor is not compounded. Scaling
                // X by labels.size / 9 fits about nine labels on screen; for example, 36 labels
                // give a 4x zoom.
                chart.zoom(data.labels.size / 9.0f, 1.0f, 0.0f, 0.0f)
                // The listener is cleared so the highlight set in applyChartData does not reset
                // followLatest. applyChartData installs the listener again at its end.
                chart.setOnChartValueSelectedListener(null)
            } catch (error: Exception) {
                error.printStackTrace()
            }

            applyChartData(data, timeInChart, selected)

            // Post rendering callback
            chart.post { chart.invalidate() }
        }
    }

    /**
     * Scrolls to a point and highlights it, then installs the listener that sets followLatest to
     * false when a value is selected. An exception in any step before the listener is logged and
     * returns early, which also skips installing the listener.
     */
    fun applyChartData(data: BodyDataChartData, time: Long, selected: Long?) {
        val size: Int
        try {
            size = data.points.size
        } catch (error: Exception) {
            error.printStackTrace()
            return
        }
        if (size == 0) {
            // No data
            try {
                // With no points, the view moves to today's x, counted in days from rangeStart.
                chart.moveViewToX(CalendarUtils.daysBetween(data.rangeStart, System.currentTimeMillis()).toFloat())
            } catch (error: Exception) {
                error.printStackTrace()
                return
            }
        } else {
            val points = data.points
            try {
                // With two or more points, findEntryIndex picks the target, which is then placed 5
                // x units (up to four points) or 6 x units from the left edge.
                if (points.size >= 2) {
                    val entryIndex = findEntryIndex(data, selected)
                    val entry = points[entryIndex]
                    if (points.size <= 4) {
                        chart.moveViewToX(entry.x - 5)
                    } else {
                        chart.moveViewToX(entry.x - 6)
                    }
                    chart.highlightValue(entry.x, 0)
                } else {
                    // With a single point, the highlight goes to the day offset of time, or of
                    // maxDataTime when time is negative. followLatest is true only when there is
                    // no explicit selection.
                    val endDay = if (time < 0L) data.maxDataTime else time
                    val totalDays = CalendarUtils.daysBetween(data.rangeStart, endDay)
                    chart.moveViewToX(points[0].x - 4)
                    chart.highlightValue(totalDays.toFloat(), 0)
                    followLatest = selected == null
                }
            } catch (error: Exception) {
                error.printStackTrace()
                return
            }

            if (chartMode == ChartMode.DAY) {
                try {
                    chartEntries.clear()
                    for (point in points) {
                        chartEntries.add(Entry(point.x, point.y))
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                    return
                }
            }
        }

        try {
            chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    followLatest = false
                }

                override fun onNothingSelected() {}
            })
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Returns the index of the last point whose integer x is at or before the selected offset from
     * rangeStart, falling back to the last point. followLatest ends false only when a point sits
     * exactly on that offset. Example in DAY mode: a selection two days after rangeStart gives
     * offset 2, so points at x 0, 1 and 3 yield index 1, and followLatest stays true.
     */
    fun findEntryIndex(data: BodyDataChartData, selected: Long?): Int {
        if (selected == null) {
            followLatest = true
        } else {
            // The offset unit follows the mode's ordinal: 0 divides by one day in milliseconds, 1
            // counts weeks, and any other ordinal counts months.
            val unitValue: Long = when (chartMode.ordinal) {
                0 -> (selected - data.rangeStart) / 86400000L
                1 -> CalendarUtils.weeksBetween(selected, data.rangeStart).toLong()
                else -> CalendarUtils.monthsBetween(selected, data.rangeStart).toLong()
            }

            // A selection before rangeStart gives a negative offset, which falls through to the
            // last point with followLatest true.
            if (unitValue >= 0L) {
                var result = -1
                var found = false
                data.points.forEachIndexed { index, point ->
                    if (point.x.toInt() <= unitValue.toInt()) {
                        if (point.x.toInt() == unitValue.toInt()) {
                            found = true
                        }
                        result = index
                    }
                }
                // If every point lies after the offset, the first point is used.
                if (result < 0 && data.points.size > 0) result = 0
                if (result >= 0) {
                    followLatest = !found
                    return result
                }
            }
            followLatest = true
        }
        return data.points.size - 1
    }

    fun resetTouchState() {
        val touchListener = chart.getOnTouchListener()
        if (touchListener is BarLineChartTouchListener) {
            touchListener.stopDeceleration()
        }
    }

    /**
     * Returns the timestamp under the marker's last x. It returns -1 when following the latest
     * point (unless isNotSmooth is true), outside DAY mode, with nothing highlighted, or when x
     * falls outside timestamps.
     */
    fun getSelectedTime(isNotSmooth: Boolean): Long {
        return if (!isNotSmooth && followLatest) {
            -1L
        } else if (chartMode != ChartMode.DAY) {
            -1L
        } else if (!chart.valuesToHighlight()) {
            -1L
        } else {
            val marker = chart.marker
            // The marker's x is truncated to an index into timestamps.
            val idx = (marker as WeightMarkerView).lastEntryX.toInt()
            if (idx >= 0 && idx < timestamps.size) timestamps[idx] else -1L
        }
    }
}
