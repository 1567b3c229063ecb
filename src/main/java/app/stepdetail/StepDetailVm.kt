/*
 * Drives a step-detail screen around one selected day and a cached DayLog that AsyncUtils stores
 * under the repository key. reloadData fetches the selected day, and its first success starts
 * fetchWeek. fetchWeek pages in older days and merges them into the cache, then buildWeeks turns
 * the cached list into weekly DayGroup rows. updateToday and showSummary push the selected day's
 * steps and goal into the label and progress LiveData. onResumed refetches both the selected day
 * and the whole cached span. The shared state between these steps is selectedTime, selectedRecord,
 * fetching and the cached DayLog.
 */
package app.stepdetail

import android.content.Intent
import androidx.appcompat.widget.e1_2
import androidx.datastore.preferences.protobuf.e_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fasting.WeightCache
import logging.Logger
import app.log.logCommon
import app.model.DayLog
import app.model.IndexedValue
import app.model2.StepCountModel
import app.observer.AsyncUtils
import app.observer.Callback
import app.prefs.Settings2
import app.stepdata.DayEntry
import app.stepdata.DayGroup
import strings.StringDecoder as StringCodec
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util2.TextViewUtils.getCalendarMillis
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar

class StepDetailVm : BaseViewModel() {

    /**
     * Created on first use. Besides issuing fetchSteps calls, this object is the key that
     * AsyncUtils.set and AsyncUtils.get use for the merged DayLog, so every method reads and
     * writes the same cache through it.
     */
    val repository by lazy { StepCountModel<DayLog>(this) }

    /**
     * Each fetch ends at the last millisecond of this day. onIntentReceived replaces it with the
     * intent extra, or with the current time when the extra is absent.
     */
    var selectedTime: Long = System.currentTimeMillis()

    @JvmField val dateLabel = MutableLiveData("")
    @JvmField val goalLabel = MutableLiveData("")
    @JvmField val stepsValue = MutableLiveData("")
    @JvmField val goalText = MutableLiveData("")
    /**
     * Holds steps * 100 / goal from showSummary, so it goes above 100 once the goal is passed.
     */
    val progress = MutableLiveData(0f)
    /**
     * buildWeeks creates the groups from the last block of seven cached items back to the first
     * and publishes them here in that order.
     */
    @JvmField val days = MutableLiveData<List<DayGroup>>()
    val refreshing = MutableLiveData(false)
    /**
     * Stays true until the first showSummary call.
     */
    @JvmField val loading = MutableLiveData(true)
    @JvmField val hasMoreData = MutableLiveData(false)

    var isToday = true
    /**
     * Set by updateToday once a cached item falls on the selected day. While it is null, onResumed
     * skips its single-day refresh.
     */
    var selectedRecord: IndexedValue? = null

    /**
     * Set just before a week fetch is issued and cleared in that fetch's success callback.
     */
    var fetching = false
    val dateKey = StringCodec.decode("", "")
    /**
     * A request for n weeks asks for n * 7 days. The first page uses pageWeeks (2 weeks, 14 days)
     * and later pages use defaultCount (10 weeks, 70 days).
     */
    val daysPerWeek = 7
    val pageWeeks = 2
    val defaultCount = 10
    /**
     * Indexed by the month component returned by DateTimeUtils.splitDate in buildWeeks.
     */
    val monthNames: Array<String> by lazy {
        FastingApp.instance.resources.getStringArray(R.array.month_cal)
    }
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to element 0.
     */
    val weekdayNames: Array<String> by lazy {
        FastingApp.instance.resources.getStringArray(R.array.weekday)
    }

    /**
     * On the observed event the view model waits 1.5 s, then redraws the date label and sets the
     * cache to null. Clearing the cache means fetchWeek finds no items and restarts from the
     * current week with a 2-week page.
     */
    init {
        observeEvent<Any?>(StringCodec.decode("", "")) {
            viewModelScope.launch {
                delay(1500L)
                updateDateLabel()
                AsyncUtils.set(repository, null)
                reloadData()
            }
        }
    }

    override fun onIntentReceived(intent: Intent?) {
        if (intent != null) {
            selectedTime = intent.getLongExtra(StringCodec.decode("", ""), System.currentTimeMillis())
            val today = System.currentTimeMillis()
            val selectedCal = Calendar.getInstance()
            selectedCal.timeInMillis = selectedTime
            val todayCal = Calendar.getInstance()
            todayCal.timeInMillis = today
            // This compares the calendar day in the default time zone. Only this method sets the
            // field; updateDateLabel computes its own local value.
            isToday = selectedCal[Calendar.DAY_OF_YEAR] == todayCal[Calendar.DAY_OF_YEAR] &&
                    selectedCal[Calendar.MONTH] == todayCal[Calendar.MONTH] &&
                    selectedCal[Calendar.YEAR] == todayCal[Calendar.YEAR]
        }
        // Runs even when the intent is null, so the label always reflects the current
        // selectedTime.
        updateDateLabel()
    }

    override fun onResumed() {
        // Refreshes only the selected day: it passes that day's last millisecond with a count of 1
        // and applies the result through updateToday.
        if (selectedRecord != null) {
            repository.fetchSteps(
                Calendar.getInstance().apply {
                    timeInMillis = selectedTime
                    timeInMillis = selectedTime
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 999)
                }.timeInMillis,
                1,
                false,
                object : Callback<DayLog?> {
                    override fun onStart() {}

                    override fun onSuccess(dayLog: DayLog?) {
                        updateToday(dayLog)
                    }

                    override fun onError(throwable: Throwable) {
                        Callback.ErrorLogger.log(throwable)
                    }
                }
            )
        }

        // With nothing cached there is no span to refresh, so the method stops here.
        val data = AsyncUtils.get(repository) as DayLog? ?: return
        val items = data.items
        if (items == null || items.isEmpty()) {
            e1_2.o("", "", "", "", "", "", "", "")
        } else {
            logCommon(StringCodec.decode("", ""))
            // The cached span is refetched with the same length. For example, 21 cached days give
            // a request for 21 days ending at 23:59:59.999 of the last cached day.
            val lastRecord = data.items?.lastOrNull()?.item ?: return
            val lastTime = getCalendarMillis(lastRecord)
            logCommon(StringCodec.decode("", "") + lastTime + StringCodec.decode("", "") + data.items?.size)
            repository.fetchSteps(
                Calendar.getInstance().apply {
                    timeInMillis = lastTime
                    timeInMillis = lastTime
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 999)
                }.timeInMillis,
                data.items?.size ?: 1,
                false,
                object : Callback<DayLog?> {
                    override fun onStart() {}

                    override fun onSuccess(dayLog: DayLog?) {
                        if (dayLog != null) {
                            // The result replaces the cache wholesale rather than being merged,
                            // then the week rows are rebuilt.
                            AsyncUtils.set(repository, dayLog)
                            buildWeeks()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        Callback.ErrorLogger.log(throwable)
                    }
                }
            )
        }
    }

    fun fetchWeek() {
        val dayLog = AsyncUtils.get(repository) as DayLog?
        val items = dayLog?.items
        // A value of 0 means the cache is null, empty, or its first item has no record; that case
        // starts paging from the current week.
        val firstTime = items?.firstOrNull()?.item?.let { getCalendarMillis(it) } ?: 0L
        val toTime: Long = if (firstTime == 0L) {
            // nothing loaded yet: end at the last day of the current week
            val now = System.currentTimeMillis()
            val prefs = Settings2.getInstance(getApp())
            // Adds (cacheStore value + 6 - day of week) days to now. For example, a stored value
            // of 1 on day-of-week 4 adds 3 days.
            CalendarUtils.addDays(
                now,
                (prefs.cacheStore.value as Number).toInt() + 6 - CalendarUtils.getCalendarOrNow(
                    now,
                    2
                )[Calendar.DAY_OF_WEEK]
            )
        } else {
            // The last millisecond of the day before the earliest cached day, so the new page
            // covers only older days.
            CalendarUtils.startOfDayCalendar(firstTime).timeInMillis - 1L
        }
        // An empty or null item list counts as the first page and requests 2 weeks; otherwise 10
        // weeks.
        val weekCount = if (items != null && items.size > 0) defaultCount else pageWeeks
        val marker = StringCodec.decode("", "") + toTime + StringCodec.decode("", "") + weekCount
        Logger.i(marker)
        fetching = true
        repository.fetchSteps(
            Calendar.getInstance().apply {
                timeInMillis = toTime
                timeInMillis = toTime
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }.timeInMillis,
            weekCount * daysPerWeek,
            false,
            object : Callback<DayLog?> {
                override fun onStart() {}

                override fun onError(throwable: Throwable) {
                    Callback.ErrorLogger.log(throwable)
                }

                override fun onSuccess(result: DayLog?) {
                    // Cleared whether or not a result arrived.
                    fetching = false
                    if (result != null) {
                        // With no cache yet, a fresh DayLog receives the merged list; the complete
                        // flag always follows the newest result.
                        val current = AsyncUtils.get(repository) as DayLog? ?: DayLog()
                        current.complete = result.complete
                        val existingItems = current.items
                        val mergedItems = ArrayList<IndexedValue>()
                        var selectedIndex: Int? = null
                        if (existingItems != null) {
                            // This looks for a cached day equal to toTime. If none exists,
                            // indexOfFirst gives -1, and the range check below skips removal.
                            selectedIndex = existingItems.indexOfFirst { value ->
                                if (value.item?.let { getCalendarMillis(it) } != null) {
                                    val time = value.item?.let { getCalendarMillis(it) } ?: 0L
                                    val itemCal = Calendar.getInstance()
                                    itemCal.timeInMillis = time
                                    val targetCal = Calendar.getInstance()
                                    targetCal.timeInMillis = toTime
                                    itemCal[Calendar.DAY_OF_YEAR] == targetCal[Calendar.DAY_OF_YEAR] &&
                                            itemCal[Calendar.MONTH] == targetCal[Calendar.MONTH] &&
                                            itemCal[Calendar.YEAR] == targetCal[Calendar.YEAR]
                                } else {
                                    false
                                }
                            }
                        }

                        if (existingItems != null && selectedIndex != null && existingItems.indices.contains(
                                selectedIndex
                            )
                        ) {
                            val removeCount = daysPerWeek * weekCount
                            // This removes the block of cached days that the new page overlaps, so
                            // no day is listed twice. For example, with 2 weeks the remove count
                            // is 14, and a selected index of 20 clears indices 7 to 20. Nothing is
                            // removed when fewer days precede the match.
                            if (selectedIndex >= removeCount - 1) {
                                // drop the block of days that ends at the requested end day
                                val subList =
                                    existingItems.subList(selectedIndex - removeCount + 1, selectedIndex + 1)
                                // Clearing the sublist edits the cached list in place, and that
                                // same list is appended below.
                                subList.clear()
                            }
                        }

                        val resultItems = result.items
                        if (resultItems != null) {
                            // The fetched page goes first and the older cache after it, so the new
                            // days come before the earlier ones in the merged list.
                            mergedItems.addAll(resultItems)
                        }

                        if (existingItems != null) {
                            mergedItems.addAll(existingItems)
                        }

                        current.items = mergedItems
                        AsyncUtils.set(repository, current)
                        buildWeeks()
                    }
                }
            })
    }

    fun reloadData() {
        val tasks = WeightCache.tasks
        // A day already held in WeightCache is shown at once, before the network result arrives.
        val start = if (selectedTime != null) WeightCache.dayLogs[CalendarUtils.startOfDay(
            selectedTime
        )] else null
        if (start != null) {
            updateToday(start)
        }
        repository.fetchSteps(
            Calendar.getInstance().apply {
                timeInMillis = selectedTime
                timeInMillis = selectedTime
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }.timeInMillis,
            1,
            false,
            object : Callback<DayLog?> {
                // Each reloadData call has its own counter, so only the first success of this
                // callback starts fetchWeek. Later successes only refresh the summary.
                var count: Int = 0

                override fun onStart() {
                }

                override fun onSuccess(dayLog: DayLog?) {
                    count++
                    if (count == 1) {
                        fetchWeek()
                    }
                    updateToday(dayLog)
                }

                override fun onError(throwable: Throwable) {
                    Callback.ErrorLogger.log(throwable)
                }
            })
    }

    fun buildWeeks() {
        // Without a cache or its items, days keeps its previous value.
        val dayLog = AsyncUtils.get(repository) as DayLog? ?: return
        val items = dayLog.items ?: return
        val weeks = ArrayList<DayGroup>()

        // Only complete blocks of seven items form weeks. For example, 20 items give w = 1
        // (indices 7–13) and w = 0 (indices 0–6), and items 14–19 are not shown.
        for (w in items.size / 7 - 1 downTo 0) {
            val group = DayGroup()
            // view type 1: week row, 2: trailing footer row
            group.viewType = 1
            val entries = ArrayList<DayEntry>()
            group.entries = entries
            // This becomes the divisor for the average. It starts at 7 and loses one for each day
            // that lies after today.
            var activeDays = daysPerWeek
            for (d in 0 until daysPerWeek) {
                val itemIndex = w * daysPerWeek + d
                e_2.m("", "", StringCodec.decode("", "") + itemIndex + StringCodec.decode("", ""), "", "", dateKey)
                if (itemIndex >= 0 && itemIndex < items.size) {
                    val indexedValue = items[itemIndex]
                    val entry = DayEntry()
                    entry.index = indexedValue.index
                    val record = indexedValue.item
                    val time = if (record != null) getCalendarMillis(record) else 0L
                    entry.time = time
                    entry.steps = indexedValue.item?.steps ?: 0
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = time
                    val dayOfWeek = cal[Calendar.DAY_OF_WEEK]
                    entry.weekday = weekdayNames[dayOfWeek - 1]
                    val recordTime = indexedValue.item?.let { getCalendarMillis(it) } ?: 0L
                    val now = System.currentTimeMillis()
                    val recordCal = Calendar.getInstance()
                    recordCal.timeInMillis = recordTime
                    val nowCal = Calendar.getInstance()
                    nowCal.timeInMillis = now
                    entry.isToday = recordCal[Calendar.DAY_OF_YEAR] == nowCal[Calendar.DAY_OF_YEAR] &&
                            recordCal[Calendar.MONTH] == nowCal[Calendar.MONTH] &&
                            recordCal[Calendar.YEAR] == nowCal[Calendar.YEAR]
                    if (!entry.isToday && entry.time > System.currentTimeMillis()) {
                        activeDays--
                    }

                    group.entries.add(entry)
                }
            }
            // Every week row holds seven entries, so the first and last entries exist.
            val startYMD = DateTimeUtils.splitDate(group.entries[0].time)
            val endYMD = DateTimeUtils.splitDate(group.entries.last().time)
            group.dayNumber = startYMD[0].toString()
            val firstMonth = monthNames[startYMD[1]]
            val firstDay = startYMD[2]
            val lastMonth = monthNames[endYMD[1]]
            val lastDay = endYMD[2]
            val separator = StringCodec.decode("", "")
            group.title = "$firstMonth $firstDay$separator$lastMonth $lastDay"
            var totalSteps = 0
            for (entry in group.entries) {
                totalSteps += entry.steps
            }

            // Integer division: 20000 steps over 7 active days gives 2857.
            val avgSteps = totalSteps / activeDays
            val dataText: String
            var state = 0
            // A week with some steps whose integer average rounds to 0 shows the R.string.data
            // text instead of 0. For example, 5 steps over 7 days.
            if (avgSteps == 0 && totalSteps > 0) {
                state = 1
                dataText = getString2(R.string.data)
            } else {
                dataText = avgSteps.toString()
            }

            group.averageText = dataText
            group.validDays = activeDays
            // The first subtitle resource is chosen only when a numeric average above 1 is shown;
            // all other cases get the second.
            val isIncomplete = state == 0 && dataText != getString2(R.string.data) && avgSteps > 1
            group.subtitleRes = if (isIncomplete) 2131820638 else 2131820637
            weeks.add(group)
        }

        // For an incomplete log, the loop walks back from the end to the last week with any steps
        // and drops every week after it. hasMoreData is true only if such a week was found.
        if (!dayLog.complete) {
            val lastIndex = weeks.listIterator(weeks.size)
            var endIndex = -1
            while (lastIndex.hasPrevious()) {
                val lastWeek = lastIndex.previous()
                val hasSteps = lastWeek.viewType != 2 && lastWeek.entries.any { day ->
                    day.steps > 0
                }
                if (hasSteps) {
                    // After previous(), nextIndex() is the index of the week just returned.
                    endIndex = lastIndex.nextIndex()
                    break
                }
            }
            if (endIndex >= 0 && endIndex < weeks.size - 1) {
                weeks.subList(endIndex + 1, weeks.size).clear()
            }
            hasMoreData.value = endIndex >= 0
        } else {
            // A complete log always gets one footer row of view type 2 at the end.
            hasMoreData.value = true
            val footer = DayGroup()
            footer.viewType = 2
            weeks.add(footer)
        }

        e_2.m("", "", StringCodec.decode("", "") + weeks.size, "", "", dateKey)
        val currentGroups = days.value
        // Selection flags carry over by position, but only when the old and new week share the
        // same title and entry count. This keeps a user's selection through rebuilds of the same
        // weeks.
        currentGroups?.forEachIndexed { oldIndex, oldWeek ->
            if (oldIndex >= 0 && oldIndex < weeks.size && oldWeek.title == weeks[oldIndex].title &&
                oldWeek.entries.size == weeks[oldIndex].entries.size
            ) {
                weeks[oldIndex].entries.forEachIndexed { entryIndex, newEntry ->
                    newEntry.selected = oldWeek.entries[entryIndex].selected
                }
            }
        }
        days.value = weeks
    }

    fun updateToday(dayLog: DayLog?) {
        if (dayLog == null) return
        val items = dayLog.items ?: return
        // A log with no item on the selected calendar day changes nothing.
        val selected = items.firstOrNull { value ->
            val time = value.item?.let { getCalendarMillis(it) } ?: 0L
            val itemCal = Calendar.getInstance()
            itemCal.timeInMillis = time
            val selectedCal = Calendar.getInstance()
            selectedCal.timeInMillis = selectedTime
            itemCal[Calendar.DAY_OF_YEAR] == selectedCal[Calendar.DAY_OF_YEAR] &&
                    itemCal[Calendar.MONTH] == selectedCal[Calendar.MONTH] &&
                    itemCal[Calendar.YEAR] == selectedCal[Calendar.YEAR]
        } ?: return
        selectedRecord = selected
        val cachedDay = AsyncUtils.get(repository) as DayLog?
        cachedDay?.items?.forEach {
            val time = it.item?.let { record -> getCalendarMillis(record) } ?: 0L
            val selectedItemTime = selected.item?.let { record -> getCalendarMillis(record) } ?: 0L
            val itemCal = Calendar.getInstance()
            itemCal.timeInMillis = time
            val selectedCal = Calendar.getInstance()
            selectedCal.timeInMillis = selectedItemTime
            if (itemCal[Calendar.DAY_OF_YEAR] == selectedCal[Calendar.DAY_OF_YEAR] &&
                itemCal[Calendar.MONTH] == selectedCal[Calendar.MONTH] &&
                itemCal[Calendar.YEAR] == selectedCal[Calendar.YEAR]
            ) {
                it.item?.steps = selected.item?.steps ?: 0
                it.index = selected.index
            }
        }
        val steps = selectedRecord?.item?.steps ?: 0
        // The item's index is passed as the goal, with 8000 used when the index is null.
        showSummary(selectedRecord?.index ?: 8000, steps)
    }

    override fun onViewCreated() {
        // Runs the first load: the selected day, then the first page of weeks.
        reloadData()
    }

    fun updateDateLabel() {
        val isToday = CalendarUtils.isSameDay(selectedTime, System.currentTimeMillis())
        dateLabel.value = if (isToday) {
            getString2(R.string.calendar_today)
        } else {
            // Any day other than today gets DateTimeUtils' relative date text for selectedTime.
            DateTimeUtils.getRelativeDate(getApp(), selectedTime)
        }
    }

    fun showSummary(goal: Int, steps: Int) {
        goalLabel.value = getFormattedString(R.string.params_goal, goal)
        stepsValue.value = steps.toString()
        goalText.value = StringCodec.decode("", "") + goal

        // Float arithmetic lets the value exceed 100 when steps pass the goal.
        var percent = (steps * 100f / goal)
        // A float quotient can round to exactly 100 when steps are just short of a large goal.
        // Capping it at 99 keeps an unmet goal from reading as reached.
        if (percent == 100f && steps < goal) {
            percent = 99f
        }
        progress.value = percent
        // The first summary ends the loading state; nothing here sets it back to true.
        loading.value = false
    }
}
