package app.weightchart

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.Log
import app.chart.ChartMode
import chart.WeightLineChartRenderer
import chart.WeightMarkerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.model.ui.ChartConfig
import app.model.ui.UnitSystem2
import util.ColorHelper
import kotlin.math.abs

class ChartDataUpdater(
    val controller: WeightChartBinder,
    val seriesKind: ChartConfig,
    val startTime: Long,
    val selectedTime: Long?
) : (BodyDataChartData) -> Unit {

    override fun invoke(p1: BodyDataChartData) {
        with(controller) {
            markerLabels.clear()
            markerLabels.addAll(p1.timestamps)
            xAxisRenderer.labels.clear()

            val dataEntries = p1.points
            val barDataSet = y5.i_2(dataEntries)
            barDataSet.J = true
            barDataSet.F = g6.f_2.c(4f)
            barDataSet.K = false
            dataSource.e()
            if (barDataSet.D == null) barDataSet.D = ArrayList()
            barDataSet.D.clear()
            barDataSet.D.add(-19680)
            dataSource.e()
            barDataSet.f0(-19680)
            barDataSet.A = g6.f_2.c(3f)
            barDataSet.j = false
            barDataSet.t = 0
            barDataSet.C = 3
            barDataSet.H = 1.0f
            barDataSet.B = true
            dataSource.e()
            var alphaInt = (255 * 0.16f).toInt()
            if (alphaInt <= 0) alphaInt = 0
            barDataSet.y = ColorHelper.createFill(
                ((if (255 > alphaInt) alphaInt else 255) shl 24) + 16757536
            )

            val weightSet = y5.i_2(p1.placeholderPoints)
            weightSet.e = false
            weightSet.J = false
            weightSet.j = false
            weightSet.f0(
                if (seriesKind == ChartConfig.DARK) -1
                else -14469041
            )

            val lineData = y5.h_2(barDataSet, weightSet)

            val chart = lineChart

            chart.setData(lineData)
            val xAxis = chart.xAxis
            val valueFormatter = DateAxisFormatter(p1)

            xAxis.g = valueFormatter
            xAxis.p = 1.0f
            xAxis.q = true
            xAxis.s = true
            xAxis.h = color0xfffffffff
            xAxis.f = xLabelColor
            xAxis.a(labelTextSize)
            xAxis.d = fontOwmRegular0
            xAxis.j = -1
            xAxis.F = 2

            val axisLeft = chart.axisLeft
            axisLeft.s = false
            axisLeft.f = yLabelColor
            axisLeft.a(labelTextSize)
            axisLeft.d = fontOwmRegular0
            axisLeft.j = -1
            axisLeft.s = true
            axisLeft.h = yAxisLineColor
            axisLeft.i = g6.f_2.c(axisLineWidth)
            axisLeft.b = g6.f_2.c(11f)
            axisLeft.p = 1.5f
            axisLeft.q = true
            axisLeft.I = 1

            val axisLimits = axisLeft.v
            axisLimits.clear()

            if (abs(reminderWeight) >= 1.0E-5) {
                val calorieLine = if (unitSystem == UnitSystem2.KG) {
                    x5.g_2("", reminderWeight)
                } else {
                    x5.g_2("", dataSource.p(reminderWeight))
                }
                val dashLen = this.context.resources.getDimension(R.dimen.dp_4)
                val pathEffect = DashPathEffect(floatArrayOf(dashLen, dashLen), 0f)
                calorieLine.l = pathEffect
                calorieLine.m = 1
                calorieLine.i = Color.parseColor(uf.a_2.m("", ""))
                calorieLine.f = calorieLine.i   // setLabelTextColor
                calorieLine.h = g6.f_2.c(1.5f)
                axisLimits.add(calorieLine)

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
            if (!(minWeight < p1.minValue) || abs(minWeight) < 1.0E-5) {
                minWeight = p1.minValue
            }

            val weightRange = maxWeight - minWeight
            val effectiveRange = if (weightRange < 10f) 10f else weightRange
            val padding = effectiveRange * 0.3f

            var yMax = (maxWeight + padding).toInt()
            var yMin = (minWeight - padding).toInt()

            dataSource.b()
            if (yMin.toFloat() <= 10.0f) {
                dataSource.b()
                yMin = 10
                if (yMax - yMin < 6) {
                    yMax = yMin + 6
                }
            }

            val yRange = yMax - yMin
            val yRemainder = yRange % 2
            val yTop = (yMax + (if (yRemainder > 0) 2 - yRemainder else 0)) * 1.0f

            axisLeft.A = true
            axisLeft.B = yTop
            axisLeft.D = abs(yTop - axisLeft.C)
            val yBottom = yMin * 1.0f
            axisLeft.z = true
            axisLeft.C = yBottom
            axisLeft.D = abs(axisLeft.B - yBottom)
            axisLeft.o = 3
            axisLeft.r = true
            axisLeft.j = color0xfffffffff

            axisLeft.g = WeightAxisFormatter()

            val rightAxis = chart.axisRight
            rightAxis.a = false

            chart.setScaleEnabled(false)
            chart.setDoubleTapToZoomEnabled(false)

            chart.setXAxisRenderer(xAxisRenderer)
            val legend = chart.legend
            legend.a = false
            chart.description.a = false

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
                WeightLineChartRenderer(
                    bitmap, chart,
                    chart.animator, chart.viewPortHandler
                )
            )

            markerUpdater.update(chart, xAxisRenderer.labels, mode)

            chart.invalidate()

            try {
                chart.o()
                chart.s(
                    p1.labels.size * 1.45f / 9f, 1.0f,
                    0.0f, 0.0f
                )
                chart.setOnChartValueSelectedListener(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            updateChart(p1, this@ChartDataUpdater.startTime, this@ChartDataUpdater.selectedTime)

            lineChart.post(m1.b(5, this, p1))
            chartData = p1
        }
    }

}
