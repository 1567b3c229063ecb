/*
 * Builds the data behind a weight chart in day, week or month mode. create2 reads colors and a
 * font on the calling thread, then in a coroutine copies or averages the entries and sets a time
 * window padded by whole months. It walks that window one slot at a time to fill parallel slot
 * lists and axis labels, and turns each entry into a point whose x is its slot offset from
 * rangeStart. The finished object goes to the callback on the main thread. initRange and
 * groupEntries are helpers that create2 calls, and the calendar field is reused for the month
 * arithmetic on the same object.
 */
package app.weightchart

import android.content.Context
import android.graphics.Typeface
import androidx.datastore.preferences.protobuf.g_2
import app.chart.ChartLabel
import app.chart.ChartMode
import data.WeightEntry
import com.github.mikephil.charting.data.Entry
import androidx.core.content.res.ResourcesCompat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ui.ChartConfig
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util2.LocaleUtils

class BodyDataChartData {

    // Data range boundaries (timestamps used for axis mapping)
    var rangeStart: Long = 0L
    var rangeEnd: Long = 0L

    // Latest timestamp among the entries
    var maxDataTime: Long = 0L

    // Min/Max values (converted when the unit system is not metric)
    var minValue: Float = 0f
    /**
     * Both stay 0 when there are no entries; for non-metric units they hold weightConverter.p of
     * the stored min and max, the same transform later applied to each point's y.
     */
    var maxValue: Float = 0f

    /**
     * Entries as drawn: a copy of the input in DAY mode, in the input's order, or one averaged and
     * time-sorted entry per week or month otherwise.
     */
    val entries = ArrayList<WeightEntry>()

    /**
     * Shared by initRange and create2's range padding; its time zone comes from
     * StringDecoder.decode.
     */
    val calendar = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
    }

    /**
     * labels, timestamps and placeholderPoints hold one element per slot between rangeStart and
     * rangeEnd, in the same order, so index i in each refers to slot i; ChartAxisLabelFormatter
     * reads labels by that index.
     */
    val labels = ArrayList<String>()
    val timestamps = ArrayList<Long>()
    /**
     * One point per slot at y 0 with x equal to the slot index, covering the whole window even
     * where there is no data.
     */
    val placeholderPoints = ArrayList<Entry>()
    /**
     * One point per entry; x counts days, weeks or months from rangeStart, so it lines up with the
     * slot indices.
     */
    val points = ArrayList<Entry>()

    /**
     * Only slots that start a month (DAY, WEEK) or a year (MONTH) get an item, and its index is
     * the slot index.
     */
    val labelItems = ArrayList<ChartLabel>()

    companion object {
        // Default range: three months before to three months after the first day of the reference month
        fun initRange(target: BodyDataChartData) {
            val nowMs = CalendarUtils.startOfDayUtc(null)

            val calendar = target.calendar
            calendar.timeInMillis = nowMs
            // Example: with a reference day of 20 May the calendar moves to 1 May, then back to 1
            // February for rangeStart and forward six months to 1 August for rangeEnd.
            calendar.set(Calendar.DATE, 1)
            calendar.add(Calendar.MONTH, -3)
            target.rangeStart = calendar.timeInMillis

            calendar.add(Calendar.MONTH, 6)
            target.rangeEnd = calendar.timeInMillis
        }

        // Averages consecutive points (sorted by time) that isSameSlot puts together;
        // each average keeps the timestamp of the first point of its group.
        fun groupEntries(
            entries: ArrayList<WeightEntry>,
            isSameSlot: (Long, Long) -> Boolean
        ): ArrayList<WeightEntry> {
            val result = ArrayList<WeightEntry>()

            // Sorting makes same-slot entries adjacent; sortedWith returns a new list, so the
            // caller's list keeps its order.
            val sorted = entries.sortedWith(Comparator { a, b ->
                compareValues(a.updateTime, b.updateTime)
            })

            // base = group buffer
            var base = ArrayList<WeightEntry>()

            // Example with weekly grouping: 10 kg and 12 kg on two days of one week, then 11 kg
            // the next week, give two entries of 11 kg, each stamped with its group's first
            // timestamp.
            for (e in sorted) {
                // With an empty buffer the test uses a dummy entry at time 0; whatever it returns,
                // the buffer is empty, so nothing is flushed and this entry starts the group.
                val first = if (base.size > 0) base[0] else WeightEntry(0L, 0f)
                // Each entry is compared with the group's first entry, not the previous one, so
                // every group is bounded by its first timestamp.
                if (!isSameSlot(first.updateTime, e.updateTime)) {
                    // Flush previous group
                    if (base.size > 0) {
                        val avgValue = WeightEntry(0L, 0f).apply {
                            for (item in base) {
                                weight += item.weight
                            }
                            // Only reached when base holds at least one entry, so the divisor is
                            // at least 1.
                            weight /= base.size.toFloat()
                            updateTime = base[0].updateTime
                        }
                        result.add(avgValue)
                    }
                    // Start a new group
                    base = ArrayList()
                }

                base.add(e)
            }

            // Flush last group
            if (base.size > 0) {
                val avgValue = WeightEntry(0L, 0f).apply {
                    for (item in base) {
                        weight += item.weight
                    }
                    weight /= base.size.toFloat()
                    updateTime = base[0].updateTime
                }
                result.add(avgValue)
            }

            return result
        }

        fun create2(
            context: Context,
            unitSystem: UnitSystem2,
            chartMode: ChartMode,
            entries: ArrayList<WeightEntry>,
            weightConverter: g_2,
            callback: (BodyDataChartData) -> Unit
        ) {
            val settings = AppSettings.getInstance(context)
            val chartConfig = settings.chartConfig
            val r = context.resources

            // The LIGHT config uses dark text and a translucent dark line color; every other
            // config uses white for both.
            val textColor = when (chartConfig) {
                ChartConfig.LIGHT -> r.getColor(R.color.black_222)
                else -> r.getColor(R.color.white)
            }

            val lineColors = when (chartConfig) {
                ChartConfig.LIGHT -> r.getColor(R.color.black_alp025_222222)
                else -> r.getColor(R.color.white)
            }

            // Throws if the font resource cannot be loaded, before any coroutine is started.
            val labelFont: Typeface = ResourcesCompat.getFont(context, R.font.outfit_medium)!!
            val labelTextSize = context.resources.getDimension(R.dimen.sp_12)

            // The data is built in the background and handed to the callback on the main thread
            GlobalScope.launch {
                // The new object is filled entirely off the main thread; the caller's entries list
                // is only read, never changed.
                val data = BodyDataChartData()

                // Prepare entries + range
                if (chartMode == ChartMode.DAY) {
                    // Several entries on one day stay separate here and later become several
                    // points with the same x.
                    data.entries.clear()
                    data.entries.addAll(entries)
                } else {
                    // WEEK and MONTH modes average the points of the same week/month
                    data.entries.clear()
                    val grouped = when (chartMode) {
                        // TimestampPairFunction groups by CalendarUtils.isSameWeek.
                        ChartMode.WEEK -> groupEntries(entries, TimestampPairFunction)
                        else -> groupEntries(entries) { a, b ->
                            CalendarUtils.isSameMonth(a, b)
                        }
                    }
                    data.entries.addAll(grouped)
                }

                // Default range window, set again when there are no entries
                BodyDataChartData.initRange(data)
                if (data.entries.isEmpty()) {
                    BodyDataChartData.initRange(data)
                }

                // Zero doubles as "not set yet": a running min or max within 1e-5 of zero is
                // replaced by the next weight, so the first entry seeds both.
                var minValOrZero: Float = 0f
                var maxValOrZero: Float = 0f

                // Single pass:
                // - compute min/max in storage units
                // - update chart base range (rangeStart/rangeEnd)
                // - update latest data time (maxDataTime)
                for (item in data.entries) {
                    if (item.updateTime > data.maxDataTime) {
                        data.maxDataTime = item.updateTime
                    }

                    // initRange has already set both bounds, so these checks only widen the
                    // default window to cover entries that fall outside it.
                    if (data.rangeStart == 0L || item.updateTime < data.rangeStart) {
                        data.rangeStart = item.updateTime
                    }

                    if (data.rangeEnd == 0L || item.updateTime > data.rangeEnd) {
                        data.rangeEnd = item.updateTime
                    }

                    if (minValOrZero.absoluteValue < 1e-5 || item.weight < minValOrZero) {
                        minValOrZero = item.weight
                    }

                    if (maxValOrZero.absoluteValue < 1e-5 || item.weight > maxValOrZero) {
                        maxValOrZero = item.weight
                    }
                }

                if (unitSystem == UnitSystem2.METRIC) {
                    data.minValue = minValOrZero
                    data.maxValue = maxValOrZero
                } else {
                    // Other unit systems use converted values for axis and points
                    data.minValue = weightConverter.p(minValOrZero)
                    data.maxValue = weightConverter.p(maxValOrZero)
                }

                // Pad the range by whole months depending on the mode
                val calendar = data.calendar
                // Example in WEEK mode: an earliest entry on 15 March moves to 1 March and then
                // back 12 months to 1 March of the year before; rangeEnd is snapped to its month's
                // first day and moved forward 12 months the same way.
                calendar.timeInMillis = data.rangeStart
                calendar.set(Calendar.DATE, 1)

                when (chartMode) {
                    ChartMode.DAY -> calendar.add(Calendar.MONTH, -3)
                    ChartMode.WEEK -> calendar.add(Calendar.MONTH, -12)
                    ChartMode.MONTH -> calendar.add(Calendar.MONTH, -24)
                }
                data.rangeStart = calendar.timeInMillis

                calendar.timeInMillis = data.rangeEnd
                calendar.set(Calendar.DATE, 1)

                when (chartMode) {
                    ChartMode.DAY -> calendar.add(Calendar.MONTH, 3)
                    ChartMode.WEEK -> calendar.add(Calendar.MONTH, 12)
                    ChartMode.MONTH -> calendar.add(Calendar.MONTH, 24)
                }
                data.rangeEnd = calendar.timeInMillis

                // Generate axis labels and placeholder timestamps for the visible range
                val labelColor = lineColors
                val labelFont2 = labelFont
                val labelTextColor = textColor
                val labelTextSize2 = labelTextSize

                // calStart advances one slot per pass while calEnd stays put; the loop ends once
                // calStart is no longer before calEnd, so no slot starts at rangeEnd itself.
                val calStart = CalendarUtils.getCalendar(data.rangeStart, true)
                val calEnd = CalendarUtils.getCalendar(data.rangeEnd, true)

                data.labels.clear()
                data.timestamps.clear()
                data.placeholderPoints.clear()
                data.labelItems.clear()

                // Starting at -1 makes the first WEEK slot always get a label.
                var lastMonth = -1
                var sdf: SimpleDateFormat? = null
                val p = 0 // Placeholder value

                // The formatter is only built in MONTH mode, the only branch that reads it.
                if (chartMode == ChartMode.MONTH) {
                    sdf = SimpleDateFormat(StringDecoder.decode("", ""), LocaleUtils.LocaleFormats.getEnglishLocale(context))
                    sdf.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
                }

                var idx = 0
                while (calStart.before(calEnd)) {
                    when (chartMode) {
                        ChartMode.DAY, ChartMode.WEEK -> {
                            // A label on the first day of each month (DAY) or on the first week of each month (WEEK)
                            if (chartMode == ChartMode.DAY && calStart.get(Calendar.DATE) == 1 ||
                                chartMode == ChartMode.WEEK && calStart.get(Calendar.MONTH) != lastMonth
                            ) {
                                lastMonth = calStart.get(Calendar.MONTH)
                                val time = calStart.timeInMillis
                                val current = CalendarUtils.getCalendar(null, true)
                                val target = CalendarUtils.getCalendar(time, true)
                                // Labels in the current year use formatCurrentYearDate and others
                                // formatOtherYearDate; the year is compared with a calendar for
                                // now built for each label.
                                val text = if (current.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
                                    DateTimeUtils.formatCurrentYearDate(time, LocaleUtils.LocaleFormats.getEnglishLocale(context), true)
                                } else {
                                    DateTimeUtils.formatOtherYearDate(time, LocaleUtils.LocaleFormats.getEnglishLocale(context), true)
                                }
                                data.labelItems.add(
                                    makeLabel(idx, text, labelColor, labelFont2, labelTextColor, labelTextSize2)
                                )
                            }
                        }

                        ChartMode.MONTH -> {
                            // A label at the first month of each year
                            if (calStart.get(Calendar.MONTH) == 0) {
                                val text = sdf?.format(calStart.time) ?: ""
                                data.labelItems.add(
                                    makeLabel(idx, text, labelColor, labelFont2, labelTextColor, labelTextSize2)
                                )
                            }
                        }
                    }

                    // timestamps and placeholderPoints get one element per slot, whether or not
                    // the slot has a label.
                    data.timestamps.add(calStart.timeInMillis)
                    data.placeholderPoints.add(Entry(idx.toFloat(), p.toFloat()))

                    when (chartMode) {
                        ChartMode.DAY -> {
                            data.labels.add(calStart.get(Calendar.DATE).toString())
                            calStart.add(Calendar.DAY_OF_YEAR, 1)
                        }

                        ChartMode.WEEK -> {
                            // Day of month of the first day of the week
                            val time = calStart.time
                            val weekStart = Calendar.getInstance()
                            weekStart.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
                            weekStart.timeInMillis = time.time
                            weekStart.time = time
                            // Moves back DAY_OF_WEEK - 1 days, which lands on Sunday because
                            // Calendar numbers Sunday as 1; a Wednesday (4) moves back 3 days.
                            weekStart.add(Calendar.DAY_OF_YEAR, -weekStart.get(Calendar.DAY_OF_WEEK) + 1)
                            data.labels.add(weekStart.get(Calendar.DATE).toString())
                            calStart.add(Calendar.WEEK_OF_YEAR, 1)
                        }

                        else -> {
                            // Month labels are 1-based because Calendar.MONTH starts at 0.
                            data.labels.add((calStart.get(Calendar.MONTH) + 1).toString())
                            calStart.add(Calendar.MONTH, 1)
                        }
                    }

                    idx++
                }

                // Build chart points (x = slot offset from rangeStart, y = value)
                val points = data.points
                points.clear()
                for (item in data.entries) {
                    val x = when (chartMode) {
                        // Whole days since rangeStart, truncated: an entry 2.5 days after
                        // rangeStart gets x 2; week and month offsets come from CalendarUtils.
                        ChartMode.DAY -> (item.updateTime - data.rangeStart) / 86400000L
                        ChartMode.WEEK -> CalendarUtils.weeksBetween(item.updateTime, data.rangeStart)
                        else -> CalendarUtils.monthsBetween(item.updateTime, data.rangeStart)
                    }

                    // The same transform as minValue and maxValue, so the points fit the axis
                    // range.
                    val y = when (unitSystem) {
                        UnitSystem2.METRIC -> item.weight
                        else -> weightConverter.p(item.weight)
                    }

                    points.add(Entry(x.toFloat(), y))
                }

                // The callback runs on the main thread only after every list has been filled.
                withContext(Dispatchers.Main) {
                    callback(data)
                }
            }
        }

        // The colors are color ints resolved before the coroutine started, and the index is the
        // slot index that the label sits at.
        private fun makeLabel(
            index: Int,
            text: String,
            labelColor: Int,
            labelFont: Typeface,
            labelTextColor: Int,
            labelTextSize: Float
        ): ChartLabel = ChartLabel(index).apply {
            this.text = text
            this.labelColor = labelColor
            typeface = labelFont
            textSize = labelTextSize
            textColor = labelTextColor
        }
    }
}
