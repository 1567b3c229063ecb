/*
 * Holds the chart's shared state and positions the view after each data load. ChartDataUpdater
 * fills the chart and then calls updateChart, which scrolls to and highlights an entry chosen by
 * findEntryIndex and installs a selection listener. noSelection records whether the highlighted
 * point matches a real selection. getMarkerDate combines that flag, the mode, the chart highlight
 * and markerLabels to return the selected point's timestamp, or -1.
 */
package app.weightchart

import data.WeightEntry
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import app.chart.ChartMode
import app.chart.MarkerDecorator
import app.chart.WeightMarkerView
import app.chart.WeightXAxisRenderer
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart
import app.model.ui.UnitSystem2
import app.util2.CalendarUtils

class WeightChartBinder(
    val context: Context,
    weightHelper: ChartDataSource,
    val lineChart: WeightLineChart,
) {

    // ── 数据状态 ──────────────────────────────────────
    var reminderWeight: Float = 0f                     // 用于绘制虚线参考线的体重
    var selectedDate: Long? = null                     // 当前选中时间戳
    var onPointSelected: ((Float) -> Unit)? = null     //选中一个点更改上边view
    var weightRecords: ArrayList<WeightEntry>? = null  // 完整体重记录
    var chartData: BodyDataChartData? = null           // 最新图表数据快照

    val dataSource: androidx.datastore.preferences.protobuf.g_2 = weightHelper

    // ── 图表配色与字体配置 ───────────────────────────
    val xLabelColor = Color.parseColor(uf.a_2.m("", ""))   // X 轴标签颜色
    val yLabelColor = xLabelColor                           // Y 轴标签颜色
    val labelTextSize = 13.0f                               // 坐标轴标签字号
    val fontOwmRegular0: Typeface =
        Typeface.create(context.getString(R.string.font_family_gilroy), Typeface.NORMAL) // Gilroy 字体
    val color0xfffffffff = context.resources.getColor(R.color.white)        // 坐标轴线条颜色
    val yAxisLineColor = Color.parseColor(uf.a_2.m("", ""))                 // Y 轴线条颜色
    val axisLineWidth = 1f                        // Y 轴线条宽度

    /**
     * Copied from the data only in MONTH mode; other modes leave the previous copy in place.
     */
    val weightPoints = ArrayList<Entry>()  // 图表数据点（已缓存）

    // ── 单位与模式 ────────────────────────────────────
    var unitSystem: UnitSystem2 = UnitSystem2.KG
    var mode: ChartMode = ChartMode.MONTH
    /**
     * Set by findEntryIndex and updateChart, cleared by the selection listener, and read by
     * getMarkerDate.
     */
    var noSelection: Boolean = true    // true=当前没有有效的选中点

    // ── 坐标轴渲染器 ──────────────────────────────────
    val xAxisRenderer: WeightXAxisRenderer =
        WeightXAxisRenderer(lineChart.viewPortHandler, lineChart.xAxis, lineChart.getTransformer(YAxis.AxisDependency.LEFT), fontOwmRegular0)

    val markerLabels = ArrayList<Long>()           // 每个数据点对应的时间戳

    // ── 标记数据更新器 ─────────────────────────────
    val markerUpdater = MarkerDecorator(AxisRendererUpdater(this))

    // ── 初始化块 ──────────────────────────────────────
    init {
        lineChart.extraBottomOffset = context.resources.getDimension(R.dimen.dp_3)
    }

    // ════════════════════════════════════════════════
    // 图表数据更新（核心逻辑）
    // ════════════════════════════════════════════════

    /**
     * 用最新体重数据刷新图表
     * @param data 格式化后的图表数据
     * @param startTime 定位用的时间戳，小于 0 时使用数据自带的时间
     * @param selectedDateMs 外部选中的时间戳（可为 null）
     */
    fun updateChart(data: BodyDataChartData, startTime: Long, selectedDateMs: Long?) {
        // An exception in any of the earlier blocks prints its trace and returns before the
        // selection listener is registered.
        val size = try {
            data.points.size
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val chart = lineChart
        // With no points, the view scrolls so that today's day index, counted from rangeStart, is
        // at the left edge.
        if (size == 0) {
            try {
                chart.moveViewToX(CalendarUtils.dayIndex(data.rangeStart, System.currentTimeMillis()).toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        } else {
            try {
                // The chosen entry is placed 3 x-units from the left edge; the highlight is
                // posted, so it is applied on a later pass of the UI thread.
                if (data.points.size >= 2) {
                    val entries = data.points
                    val entryIndex = findEntryIndex(data, selectedDateMs)
                    val entry = entries[entryIndex]
                    chart.moveViewToX(entry.x - 3)
                    chart.post { chart.highlightValue(entry.x, 0) }
                } else {
                    val startX = CalendarUtils.dayIndex(
                        data.rangeStart,
                        if (startTime < 0) data.maxDataTime else startTime
                    )
                    val firstX = data.points[0].x
                    chart.moveViewToX(firstX - 3)
                    chart.highlightValue(startX.toFloat(), 0)
                    this.noSelection = selectedDateMs == null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            if (mode == ChartMode.MONTH) {
                try {
                    // 复制一份数据点
                    val src = data.points
                    weightPoints.clear()
                    for (p in src) {
                        weightPoints.add(Entry(p.x, p.y))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            }
        }

        // 注册选中监听：选中点后视为有效选中
        try {
            // Any tap-selected value marks the selection valid; onNothingSelected leaves the flag
            // unchanged.
            lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    noSelection = false
                }
            })
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * 根据给定时间戳找到对应数据索引
     * @return 数组下标，找不到则返回最后一个
     */
    fun findEntryIndex(data: BodyDataChartData, selectedDateMs: Long?): Int {
        // With no selected time, the last point is used and the selection is marked invalid.
        return if (selectedDateMs == null) {
            noSelection = true
            data.points.size - 1
        } else {
            // Converts the selected time into chart x units for the mode: whole days in WEEK
            // (86,400,000 ms each), weekIndex in MONTH, and monthIndex otherwise.
            val dayOffset: Long = when (mode) {
                ChartMode.WEEK -> (selectedDateMs - data.rangeStart) / 86400000L
                ChartMode.MONTH -> CalendarUtils.weekIndex(selectedDateMs, data.rangeStart).toLong()
                else -> CalendarUtils.monthIndex(selectedDateMs, data.rangeStart).toLong()
            }

            if (dayOffset >= 0L) {
                var bestIndex = -1
                var exactMatch = false
                // Keeps the last point with x ≤ offset and notes an exact hit; e.g. with points at
                // x 0, 3, 5, offset 4 gives index 1 with noSelection true, and offset 3 gives
                // index 1 with noSelection false.
                data.points.forEachIndexed { index, point ->
                    if (point.x.toInt() <= dayOffset.toInt()) {
                        bestIndex = index
                    }
                    if (point.x.toInt() == dayOffset.toInt()) {
                        exactMatch = true
                    }
                }
                val result = when {
                    // If every point lies after the offset, the first point is used; with no
                    // points the result is -1, and the fallback below returns size - 1, which is
                    // also -1.
                    bestIndex < 0 -> if (data.points.isNotEmpty()) 0 else -1
                    else -> bestIndex
                }
                if (result >= 0) {
                    noSelection = !exactMatch
                    return result
                }
            }
            // A negative offset, meaning a time before rangeStart, falls back to the last point
            // and marks the selection invalid.
            noSelection = true
            data.points.size - 1
        }
    }

    // ════════════════════════════════════════════════
    // 交互控制
    // ════════════════════════════════════════════════

    /** 将触摸监听器中记录的点坐标清零 */
    fun resetZoom() {
        val chart = lineChart
        // Stops any ongoing fling deceleration, but only when the chart's touch listener is the
        // library's BarLineChartTouchListener.
        val touchListener = chart.getOnTouchListener()
        if (touchListener is BarLineChartTouchListener) {
            touchListener.stopDeceleration()
        }
    }

    /** 获取当前标记的时间戳，已失效返回 -1 */
    fun getMarkerDate(ignoreSelection: Boolean): Long {
        // Returns -1 while the selection is invalid, unless the caller passes ignoreSelection.
        if (!ignoreSelection && noSelection) return -1L
        if (mode != ChartMode.MONTH) return -1L

        val chart = lineChart
        if (!chart.valuesToHighlight()) return -1L

        // The cast relies on the WeightMarkerView that ChartDataUpdater installs.
        val marker = chart.marker as WeightMarkerView
        val lastX = marker.lastEntryX.toInt()
        // The marker's last entry x is truncated to an index, and an index outside markerLabels
        // gives -1.
        return markerLabels.getOrElse(lastX) { -1L }
    }
}
