/*
 * Drives the step chart card on the Mine page: it decides whether step data may be shown, asks a
 * StepCountModel for a window of daily step records, and turns the model's latest DayLog into
 * chart data. refreshPermissionState switches between the empty layout and the chart, and starts a
 * fetch when the log has no entries. requestCalorieData pages back from the first loaded day.
 * renderChart pads, reverses and trims the records before handing them to StepChartView. Six
 * LiveEventBus channels, bound to the fragment's lifecycle, feed observers that each receive this
 * holder.
 */
package app.callback

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.collections.CollectionUtils
import app.lazy.LazyUtils
import app.model.DayLog
import app.model.IndexedValue
import app.model2.StepCountModel
import app.observer.AsyncUtils
import app.oldstore.SettingsStore
import data.StepRecord
import strings.StringDecoder
import app.util2.CalendarUtils
import app.util2.calendarMillis
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.StepChartView
import java.util.Calendar

class ChartCardHolder(view: View, private val fragment: MineFragment) : BaseFragment(view, fragment) {
    val tag = StringDecoder.decode("", "")
    /**
     * Built on first access with a null argument; every read of dataSource goes through this one
     * model instance.
     */
    private val dataSourceLazy = LazyUtils.lazy { StepCountModel<DayLog>(null) }
    val dataSource: StepCountModel<DayLog> by dataSourceLazy

    private val hostActivity
        get() = fragment.activity

    val emptyLazy = LazyUtils.lazy { view.findViewById<View>(R.id.ci_empty_layout) }
    private val chartLazy = LazyUtils.lazy { view.findViewById<StepChartView>(R.id.cal_intake_chart) }
    val cardLazy = LazyUtils.lazy { view.findViewById<View>(R.id.ci_card) }
    val chartView: StepChartView by chartLazy

    private val shortWeeks = 2
    private val longWeeks = 8

    /**
     * Evaluated once when the holder is constructed. Below API 29 it uses the stored step-counter
     * setting, otherwise the runtime permission check; with no activity attached it is false.
     */
    var hasPermission = hostActivity?.let {
        if (Build.VERSION.SDK_INT < 29) {
            SettingsStore.getInstance(it).stepCounterEnabled
        } else {
            ContextCompat.checkSelfPermission(it, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
        }
    } ?: false

    init {
        // Each observer is bound to the fragment's lifecycle, so it stops receiving events once
        // the fragment is destroyed.
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(fragment, ViewObserver(this, 1))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(fragment, ChartEventObserver(this, 0))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(fragment, EventObserver2(this, 1))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(fragment, LiveDataObserver(this, 2))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(fragment, DispatchObserver(this, 2))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(fragment, RouteObserver(this, 2))
    }


    fun requestCalorieData() {
        val dayLog = AsyncUtils.latestValue(dataSource)
        // A log that exists but is not complete stops here and no fetch starts; fetching goes
        // ahead when nothing is loaded yet or the log is complete.
        if (dayLog != null && !dayLog.complete) return
        val entries = dayLog?.entries
        val indexed = entries?.firstOrNull()
        val calendar = indexed?.item
        val dateTimeMillis = if (indexed != null && calendar != null) {
            calendar.calendarMillis
        } else {
            0L
        }
        // With no entries the window ends today. Otherwise it ends the day before the first
        // entry's day, e.g. a first entry on the 10th gives an end on the 9th, so that day is not
        // fetched again.
        val startDate = if (dateTimeMillis == 0L) {
            System.currentTimeMillis()
        } else {
            CalendarUtils.addDays(CalendarUtils.getStartOfDayCalendar(dateTimeMillis).timeInMillis, -1)
        }

        val isEmpty = entries == null || entries.isEmpty()
        val days = (if (isEmpty) shortWeeks else longWeeks) * 7 // 2 weeks (14 days) for empty, 8 weeks (56) for non-empty
        // Fetch up to the very end of the start day
        val endOfDay = Calendar.getInstance()
        endOfDay.timeInMillis = startDate
        endOfDay.set(Calendar.HOUR_OF_DAY, 23)
        endOfDay.set(Calendar.MINUTE, 59)
        endOfDay.set(Calendar.SECOND, 59)
        endOfDay.set(Calendar.MILLISECOND, 999)
        // HistoryMerger receives this holder and whether the log had no entries.
        dataSource.fetchSteps(endOfDay.timeInMillis, days, true, HistoryMerger(this, isEmpty))
    }


    fun refreshPermissionState() {
        val activity = hostActivity
        if (activity != null) {
            val granted = if (Build.VERSION.SDK_INT < 29) {
                SettingsStore.getInstance(activity).stepCounterEnabled
            } else {
                ContextCompat.checkSelfPermission(activity, StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED
            }
            // When not granted, the empty layout shows and the chart becomes INVISIBLE rather than
            // GONE, so it keeps its space.
            emptyLazy.value.visibility = if (granted) View.GONE else View.VISIBLE
            chartView.visibility = if (!granted) View.INVISIBLE else View.VISIBLE
            val dayLog = AsyncUtils.latestValue(dataSource)
            // Only an absent or empty entries list starts a fetch here, so repeated calls do not
            // refetch data already loaded.
            if (CollectionUtils.isEmpty(dayLog?.entries)) {
                requestCalorieData()
            }
        }
    }


    fun renderChart(isEmptyRequest: Boolean) {
        // Nothing is drawn until the model has a value. The log's entries must be non-null and
        // non-empty, as the !! and last() below require.
        val dayLog = AsyncUtils.latestValue(dataSource) ?: return
        val data = mutableListOf<IndexedValue>().also {
            it.addAll(dayLog.entries!!)
        }
        // Add two placeholder days after the last entry
        val (index, maxRecord) = dayLog.entries!!.last()
        // Both placeholders take the last entry's index; a missing record date falls back to 0
        // millis before days are added.
        val noDataRecord = StepRecord(itemView.context, CalendarUtils.addDays(maxRecord?.calendarMillis
            ?: 0, 1))
        data.add(IndexedValue(index, noDataRecord))
        val noDataRecord2 = StepRecord(itemView.context, CalendarUtils.addDays(maxRecord?.calendarMillis
            ?: 0, 2))
        data.add(IndexedValue(index, noDataRecord2))
        // After reversing, the list runs from the second placeholder through the last entry down
        // to the first entry.
        data.reverse()
        // Extend or trim the list around the last entry that has steps
        if (!dayLog.complete) {
            // Finds the position furthest from the start whose record has steps, or -1 if none has
            // any.
            val recentDataIndex = data.indexOfLast { (it.item?.steps ?: 0) > 0 }
            // When that position is the final element, one more empty day, dated a day before the
            // first entry, is appended past it.
            if (recentDataIndex == data.size - 1) {
                val lastRecord = dayLog.entries?.firstOrNull()
                lastRecord?.apply {
                    val lastRecord1 = StepRecord(itemView.context, CalendarUtils.addDays(item?.calendarMillis
                        ?: 0, -1))
                    val indexedValue = IndexedValue(this.index, lastRecord1)
                    data.add(indexedValue)
                }
            } else if (recentDataIndex < data.size - 2) {
                val startIndex = if (recentDataIndex < 6) 6 else recentDataIndex
                data.subList(startIndex + 2, data.size).clear()
            }
        }

        val myStepMax = data.maxByOrNull { it.item?.steps ?: 0 }?.item?.steps ?: 0
        val myChallengeMax = data.maxByOrNull { it.index }?.index ?: 0
        // The scale top covers both the largest step count and the largest index.
        val maxSteps = Math.max(myStepMax, myChallengeMax)
        // Markers are quarters by integer division, so 10001 gives 10001, 7500, 5000 and 2500. The
        // second argument is the first item's index, which after reversal is the outer
        // placeholder's copy of the last entry's index.
        chartView.setMarkerValues(arrayListOf(maxSteps, maxSteps * 3 / 4, maxSteps * 2 / 4, maxSteps * 1 / 4), data.first().index)
        // The view gets a copy, while the scroll handler holds the working list itself.
        chartView.setSteps(ArrayList(data), isEmptyRequest)
        chartView.visiRangeChangeListener = WaterScrollHandler(this, data)
    }

    /**
     * Can be posted to mainHandler so the permission check and view changes run on the main
     * thread.
     */
    val refreshRunnable = Runnable { refreshPermissionState() }

    val mainHandler = Handler(Looper.getMainLooper())
}
