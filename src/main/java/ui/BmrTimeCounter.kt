/*
 * Watches the wall clock for hour-of-day changes while a tracked timestamp falls on the current
 * calendar day, and passes each new hour to a callback on the main thread. The constructor calls
 * scheduleRefresh, and every later call replaces the running polling job. The polling coroutine
 * runs on the IO dispatcher and shares lastHour and the lazy Calendar with the owning instance.
 */
package ui

import androidx.appcompat.widget.e1_2
import app.util2.CalendarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.logCommon
import app.log.logException
import strings.StringDecoder
import java.util.Calendar

class BmrTimeCounter(
    private var timeMillis: Long,
    private val scope: CoroutineScope,
    private val onHourChanged: (Int) -> Unit
) {
    /**
     * The value -1 means no hour has been seen yet.
     */
    private var lastHour = -1

    private var job: Job? = null
    /**
     * The first access also sets lastHour to the current hour. For example, if the poll starts at
     * 14:30, nothing is reported until the clock reaches 15:00.
     */
    private val calendar = lazy(HourCalendarProvider())

    init {
        // Passing -1 keeps the timeMillis given to the constructor.
        scheduleRefresh(-1L)
    }

    private inner class HourCalendarProvider : () -> Calendar {
        override fun invoke(): Calendar {
            return Calendar.getInstance().apply { lastHour = get(Calendar.HOUR_OF_DAY) }
        }
    }

    fun scheduleRefresh(newTimeMillis: Long) {
        try {
            // Cancelling the old job before starting a new one keeps at most one polling job per
            // instance.
            job?.cancel(null)
            job = null
        } catch (e: Exception) {
            e.printStackTrace()
            logException(e, null, 6)
        }
        // update time
        if (newTimeMillis >= 0) {
            timeMillis = newTimeMillis
        }
        val start = timeMillis
        val now = System.currentTimeMillis()
        val nowCalendar = Calendar.getInstance()
        val startCalendar = CalendarUtils.calendarOf(nowCalendar, start, now)
        // Polling starts only when the tracked time falls on the same day, month and year as now.
        if (nowCalendar[Calendar.DAY_OF_YEAR] == startCalendar[Calendar.DAY_OF_YEAR]
            && nowCalendar[Calendar.MONTH] == startCalendar[Calendar.MONTH]
            && nowCalendar[Calendar.YEAR] == startCalendar[Calendar.YEAR]
        ) {
            e1_2.o("",
                "",
                "",
                "",
                "",
                "",
                "",
                "")

            // The first check comes two seconds after launch, and later checks follow every two
            // seconds.
            job = scope.launch(Dispatchers.IO) {
                // dont check immediately
                delay(2000L)
                while (true) {
                    calendar.value.timeInMillis = System.currentTimeMillis()
                    val curHour = calendar.value[Calendar.HOUR_OF_DAY]
                    // The rest of this block runs only when the hour differs from the last one
                    // seen.
                    if (lastHour != curHour) {
                        // stop refreshing once the tracked time is no longer today
                        val now = System.currentTimeMillis()
                        val c = Calendar.getInstance()
                        val tmpC = CalendarUtils.calendarOf(c, timeMillis, now)
                        // If the tracked time is no longer today, the job cancels itself.
                        if (c[Calendar.DAY_OF_YEAR] != tmpC[Calendar.DAY_OF_YEAR]
                            || c[Calendar.MONTH] != tmpC[Calendar.MONTH]
                            || c[Calendar.YEAR] != tmpC[Calendar.YEAR]
                        ) {
                            job?.cancel(null)
                            job = null
                            logCommon(
                                StringDecoder.decode("", "")
                            )
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                            StringDecoder.decode("", "")
                        }
                        val tip = StringDecoder.decode("", "") + curHour
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        logCommon(tip)

                        // lastHour is updated before the callback is posted, so each hour change
                        // is reported once.
                        lastHour = curHour

                        // The callback is posted to the main thread because the loop runs on the
                        // IO dispatcher.
                        MainScope().launch {
                            onHourChanged(curHour)
                        }
                    }
                    // check every 2 seconds
                    delay(2000L)
                }
            }
        }
        else {
            // No job is started here, so polling stays off until scheduleRefresh is called with a
            // timestamp on the current day.
            e1_2.o("",
                "",
                "",
                "",
                "",
                "",
                "",
                "")
        }
    }
}
