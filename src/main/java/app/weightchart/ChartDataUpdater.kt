/*
 * Rebuilds the weight line chart from one BodyDataChartData snapshot, using the binder's shared
 * state for colours, fonts, unit, mode, reminder weight and x-axis renderer. It refreshes the
 * label lists and builds a filled curve set plus a plain placeholder set. It then styles both
 * axes, derives the y range from the data and the reminder weight, and installs the marker view
 * and custom renderer. Only then does it zoom, hand off to the binder's updateChart for scrolling
 * and highlighting, and store the snapshot as chartData.
 */
package app.weightchart

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.Log
import app.chart.ChartMode
import app.chart.WeightChartRenderer
import app.chart.WeightMarkerView
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.model.ui.ChartConfig
import app.model.ui.UnitSystem2
import app.util2.GradientFactory
import kotlin.math.abs

/**
 * Bound to one binder, series style and pair of times; startTime and selectedTime go unchanged to
 * updateChart at the end of invoke.
 */
class ChartDataUpdater(
    val controller: WeightChartBinder,
    val seriesKind: ChartConfig,
    val startTime: Long,
    val selectedTime: Long?
) : (BodyDataChartData) -> Unit {

    override fun invoke(p1: BodyDataChartData) {
        with(controller) {
            // Both lists are replaced, not appended to; getMarkerDate looks up markerLabels by the
            // highlighted entry's x, so stale timestamps would give wrong dates.
            markerLabels.clear()
            markerLabels.addAll(p1.timestamps)
            xAxisRenderer.labelItems.clear()
            xAxisRenderer.labelItems.addAll(p1.labelItems)

            val dataEntries = p1.points
            val barDataSet = LineDataSet(dataEntries)
            barDataSet.setDrawCircles(true)
            barDataSet.circleRadius = 4f
            barDataSet.setDrawCircleHole(false)
            dataSource.e()
            barDataSet.setCircleColor(-19680)
            dataSource.e()
            barDataSet.color = -19680
            barDataSet.lineWidth = 3f
            barDataSet.setDrawValues(false)
            barDataSet.highLightColor = 0
            barDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            barDataSet.cubicIntensity = 1.0f
            barDataSet.setDrawFilled(true)
            dataSource.e()
            // 255 * 0.16 = 40.8 truncates to 40; after clamping to 0..255 it is shifted into the
            // top (alpha) byte of the ARGB colour given to the gradient.
            var alphaInt = (255 * 0.16f).toInt()
            if (alphaInt <= 0) alphaInt = 0
            barDataSet.fillDrawable = GradientFactory.createGradientDrawable(
                ((if (255 > alphaInt) alphaInt else 255) shl 24) + 16757536
            )

            // Highlighting is off for this second set, so tap selection only picks points of the
            // first set, which is also the set updateChart highlights through dataset index 0.
            val weightSet = LineDataSet(p1.placeholderPoints)
            weightSet.setHighlightEnabled(false)
            weightSet.setDrawCircles(false)
            weightSet.setDrawValues(false)
            weightSet.color = (
                if (seriesKind == ChartConfig.DARK) -1
                else -14469041
            )

            val lineData = LineData(barDataSet, weightSet)

            val chart = lineChart

            chart.data = lineData
            val xAxis = chart.xAxis
            val valueFormatter = ChartAxisLabelFormatter(p1)

            xAxis.valueFormatter = valueFormatter
            xAxis.granularity = 1.0f
            xAxis.isGranularityEnabled = true
            xAxis.setDrawGridLines(true)
            xAxis.gridColor = color0xfffffffff
            xAxis.textColor = xLabelColor
            xAxis.textSize = labelTextSize
            xAxis.typeface = fontOwmRegular0
            xAxis.axisLineColor = -1
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            val axisLeft = chart.axisLeft
            axisLeft.setDrawGridLines(false)
            axisLeft.textColor = yLabelColor
            axisLeft.textSize = labelTextSize
            axisLeft.typeface = fontOwmRegular0
            axisLeft.axisLineColor = -1
            axisLeft.setDrawGridLines(true)
            axisLeft.gridColor = yAxisLineColor
            axisLeft.xOffset = 11f
            axisLeft.granularity = 1.5f
            axisLeft.isGranularityEnabled = true
            axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)

            // Old limit lines are cleared on every update, so repeated updates do not stack
            // reminder lines.
            axisLeft.removeAllLimitLines()
            val axisLimits = axisLeft.limitLines

            // A reminder weight within 1e-5 of zero draws no reminder line; in LB mode the value
            // passes through dataSource.p before becoming the limit.
            if (abs(reminderWeight) >= 1.0E-5) {
                val calorieLine = if (unitSystem == UnitSystem2.KG) {
                    LimitLine("", reminderWeight)
                } else {
                    LimitLine("", dataSource.p(reminderWeight))
                }
                val dashLen = this.context.resources.getDimension(R.dimen.dp_4)
                calorieLine.enableDashedLine(dashLen, dashLen, 0f)
                calorieLine.labelPosition = LimitLine.LimitLabelPosition.LEFT_BOTTOM
                calorieLine.lineColor = Color.parseColor(uf.a_2.m("", ""))
                calorieLine.textColor = calorieLine.lineColor
                calorieLine.lineWidth = 1.5f
                axisLeft.addLimitLine(calorieLine)

                val axisLimitsSize = axisLimits.size
                if (axisLimitsSize > 6) {
                    Log.e(
                        "MPAndroiChart",
                        "Warning! You have more than 6 LimitLines on your axis, do you really want that?"
                    )
                }
            }

            var reminderDisplayWeight = reminderWeight
            if (unitSystem == UnitSystem2.LB) {
                reminderDisplayWeight = dataSource.p(reminderWeight)
            }

            var maxWeight = p1.maxValue
            if (reminderDisplayWeight > maxWeight) {
                maxWeight = reminderDisplayWeight
            }

            var minWeight = reminderDisplayWeight
            // The lower bound is the reminder only when it is non-zero and below the data minimum;
            // e.g. reminder 65 with data minimum 70 gives 65, while reminder 0 or 75 gives 70.
            if (!(minWeight < p1.minValue) || abs(minWeight) < 1.0E-5) {
                minWeight = p1.minValue
            }

            val weightRange = maxWeight - minWeight
            // A span under 10 is treated as 10 and padded by 30% on each side; e.g. data 72..81:
            // span 9 becomes 10, padding is 3, yMax 84, yMin 69.
            val effectiveRange = if (weightRange < 10f) 10f else weightRange
            val padding = effectiveRange * 0.3f

            var yMax = (maxWeight + padding).toInt()
            var yMin = (minWeight - padding).toInt()

            dataSource.b()
            // The bottom never goes below 10, and when it is clamped the top is kept at least 6
            // above it, i.e. at 16 or more.
            if (yMin.toFloat() <= 10.0f) {
                dataSource.b()
                yMin = 10
                if (yMax - yMin < 6) {
                    yMax = yMin + 6
                }
            }

            val yRange = yMax - yMin
            val yRemainder = yRange % 2
            // The top is raised so the span is even; with three forced labels the middle label
            // then sits on a whole number. E.g. 69..84 spans 15, so the top becomes 85.
            val yTop = (yMax + (if (yRemainder > 0) 2 - yRemainder else 0)) * 1.0f

            axisLeft.axisMaximum = yTop
            val yBottom = yMin * 1.0f
            axisLeft.axisMinimum = yBottom
            axisLeft.setLabelCount(3, true)
            axisLeft.axisLineColor = color0xfffffffff

            axisLeft.valueFormatter = WeightAxisValueFormatter()

            val rightAxis = chart.axisRight
            rightAxis.isEnabled = false

            chart.setScaleEnabled(false)
            chart.isDoubleTapToZoomEnabled = false

            chart.setXAxisRenderer(xAxisRenderer)
            val legend = chart.legend
            legend.isEnabled = false
            chart.description.isEnabled = false

            // Marker clicks are enabled only in MONTH mode, the only mode in which getMarkerDate
            // returns a date.
            chart.setMarkerClickEnable(mode == ChartMode.MONTH)
            chart.marker = WeightMarkerView(
                context,
                unitSystem,
                MarkerLabelFunction(this),
                MarkerSelectionHandler(this),
                ValueChangeForwarder(this)
            )

            val resources = context.resources
            dataSource.c()
            val bitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.pic_ic_body_chart_point_thigh
            )

            chart.setRenderer(
                WeightChartRenderer(
                    bitmap, chart,
                    chart.animator, chart.viewPortHandler
                )
            )

            markerUpdater.decorate(chart, xAxisRenderer.labelItems, mode)

            chart.invalidate()

            // fitScreen drops any earlier zoom before zooming x by labels × 1.45 / 9 from the
            // origin, e.g. 18 labels gives 2.9×. The selection listener is then cleared, and
            // updateChart registers a fresh one.
            try {
                chart.fitScreen()
                chart.zoom(
                    p1.labels.size * 1.45f / 9f, 1.0f,
                    0.0f, 0.0f
                )
                chart.setOnChartValueSelectedListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after the data and renderer are set, since it scrolls to and highlights entries
            // of the data just installed.
            updateChart(p1, this@ChartDataUpdater.startTime, this@ChartDataUpdater.selectedTime)

            // Because this is posted after updateChart, it repaints after any highlight that
            // updateChart posted to the same view.
            lineChart.post { lineChart.invalidate() }
            chartData = p1
        }
    }

}
