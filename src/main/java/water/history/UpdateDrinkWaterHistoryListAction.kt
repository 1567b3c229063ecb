/*
 * Builds the day-by-day water history: it reads all drink and goal records from the repository's
 * DAOs, totals converted drink amounts per calendar day, and picks one goal per day. It then
 * appends a contiguous run of day entries to the caller's list and fills in each day's consumed
 * amount and goal. The list is only appended to, and the IntRef is only raised, to the largest
 * goal or consumed value seen.
 */
package water.history

import android.text.format.DateUtils
import app.drink.DrinkRecord
import app.drink.Record
import app.prefs.Settings2
import app.water.WaterDayRecord
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import kotlin.jvm.internal.Ref
import java.util.Calendar
import app.util2.CalendarUtils

class UpdateDrinkWaterHistoryListAction(
    private val repository: WaterHistoryRepository,
    private val list: ArrayList<WaterDayRecord>,
    private val ref: Ref.IntRef
) {

    suspend operator fun invoke() {
        var waterData = ArrayList<Record>()
        var goals = ArrayList<DrinkRecord>()
        // A DAO failure is only logged. The remaining code then works on empty lists, and with no
        // drink records it falls back to a fixed seven-day range.
        try {
            waterData = repository.waterRecordDao.getAll()
            goals = repository.waterGoalDao.getAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val calendar = Calendar.getInstance()
        val tsUnit = Settings2.getInstance(repository.context).getIntI()
        val map = HashMap<Long, WaterDayRecord?>()
        var ldi: Long = 0
        var amt: Int
        var wd = WaterDayRecord()

        var day: Long
        for (wi in waterData) {
            // Calendar.MONTH is zero-based, so month index 2, day 5 in year Y gives the key
            // Y*10000 + 300 + 5.
            calendar.timeInMillis = wi.lastUsed
            // day key in the form yyyyMMdd
            day = (calendar[Calendar.YEAR] * 10000).toLong() +
                    ((calendar[Calendar.MONTH].toLong() + 1) * 100) + calendar[Calendar.DAY_OF_MONTH].toLong()
            // A new day entry is started only when the key differs from the previous record's, so
            // a day's records are summed together only when they come one after another.
            if (ldi != day) {
                wd = WaterDayRecord()

                wd.time = wi.lastUsed
                ldi = day
                map[ldi] = wd
            }
            amt = wd.consumed
            wd.consumed = amt + repository.convertAmount(tsUnit, wi.count, wi.duration)
        }
        val goalList: MutableMap<Long, WaterDayRecord?> = HashMap()
        val goalCalendar = Calendar.getInstance()

        for (gi in goals) {
            goalCalendar.timeInMillis = gi.recordTime
            day = (goalCalendar[Calendar.YEAR] * 10000).toLong() +
                    ((goalCalendar[Calendar.MONTH].toLong() + 1) * 100) + goalCalendar[Calendar.DAY_OF_MONTH].toLong()
            // For each day, the goal with the largest elapsed value wins, because time holds
            // elapsed here; on a tie the later record replaces the earlier one.
            if (!goalList.containsKey(day) || goalList[day] == null || goalList[day]!!.time <= gi.elapsed) {
                goalList[day] = WaterDayRecord(
                    gi.elapsed,
                    repository.convertAmount(tsUnit, gi.teaCups, gi.waterMl)
                )
            }
        }
        if (waterData.isNotEmpty()) {
            // The last drink record's day is used as the first day of the range.
            val start =
                CalendarUtils.startOfDay(
                    waterData[waterData.size - 1].lastUsed)
            val today = CalendarUtils.startOfDay(System.currentTimeMillis())
            // Starts one day before start and adds days until one passes today's midnight, so
            // today is the last day added by this loop.
            calendar.timeInMillis = CalendarUtils.startOfDay(start) - 86400000

            while(true) {
                list.add(WaterDayRecord(calendar.timeInMillis))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                if (calendar.timeInMillis > today) {
                    break
                }
            }
            /**
             *  append the two days after today
             */
            for (i in 0..1) {
                list.add(WaterDayRecord(calendar.timeInMillis))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            // If the first record is from today, the loops give yesterday, today and two more
            // days, four entries in all; earlier days are then prepended, beginning two days
            // before start, until eight entries exist.
            if (list.size <= 7) {
                calendar.timeInMillis = start - DateUtils.DAY_IN_MILLIS
                while (list.size <= 7) {
                    calendar.add(Calendar.DAY_OF_MONTH, -1)
                    list.add(0,WaterDayRecord(calendar.timeInMillis))
                }
            }
        } else {
            // With no drink records, seven days are listed, from five days before today through
            // tomorrow.
            var today = CalendarUtils.startOfDay(System.currentTimeMillis())
            calendar.timeInMillis = today
            calendar.add(Calendar.DAY_OF_MONTH, -5)

            var i = 0L
            while (i < 7) {

                today = calendar.timeInMillis
                list.add(WaterDayRecord(today, 0, 0))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                ++i
            }
        }
        var gi: WaterDayRecord?
        var wi2: WaterDayRecord?
        var defaultCapacity = if (tsUnit == 1) 67 else 2000

        // Each day picks up its total by the same key. The goal carries over from the nearest
        // earlier day with a goal record, or else is 67 for unit setting 1 and 2000 otherwise.
        for (wi in list) {

            calendar.timeInMillis = wi.time
            day = (calendar[Calendar.YEAR] * 10000).toLong() +
                    ((calendar[Calendar.MONTH].toLong() + 1) * 100) + calendar[Calendar.DAY_OF_MONTH]
            wi2 = map[day]
            if (wi2 != null) {
                wi.consumed = wi2.consumed
            }

            /**
             * search for goal capacity
             */
            gi = goalList[day]
            if (gi != null) defaultCapacity = gi.goal

            wi.goal = defaultCapacity

            /**
             * increase max when consumed is higher
             */
            val am = if (wi.consumed < defaultCapacity) defaultCapacity
            else wi.consumed
            if (ref.element < am) {
                ref.element = am
            }
        }
    }

}
