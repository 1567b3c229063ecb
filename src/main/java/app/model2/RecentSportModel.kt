/*
 * Reads and writes sport session records through a lazily opened item DAO. addTodaySport runs
 * inside AsyncUtils.runAsync: it logs, inserts the record and posts a LiveEventBus event, then
 * returns TRUE to the callback. SportListHelper queries the sessions in a time window, which
 * defaults to today. It then gives each session the first Workout whose title equals the session's
 * name, with all those workouts fetched in one query.
 */
package app.model2

import app.codec.ItemDataAccess
import app.log.AppLog
import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder as StringCodec
import app.util2.CalendarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import java.util.Calendar

class RecentSportModel<Data>(app: BaseViewModel) : AsyncUtils<Data>(app) {
    /**
     * Gives the generated getter a JVM name distinct from the public getDao() declared below.
     */
    @get:JvmName("lazyDao")
    private val dao by lazy(RecentSportDaoProvider)

    fun getDao(): ItemDataAccess = dao

    object RecentSportDaoProvider : Function0<ItemDataAccess> {
        override fun invoke(): ItemDataAccess {
            return (AppDatabase.getInstance(FastingApp.instance)).getWaterDao()
        }
    }

    /**
     * The block returns TRUE only after the insert and the event post; if insertSport throws, the
     * event is never posted.
     */
    fun addTodaySport(worker: SessionRecord, callbackFn: Callback<Boolean>) {
        runAsync(callbackFn) {
            val builder = StringBuilder()
            builder.append(StringCodec.decode("", ""))
            CalendarUtils.appendNumber(builder, worker.state, "", "")
            val message = builder.append(worker.name).toString()
            StringCodec.decode("", "")
            AppLog.log(message)
            dao.insertSport(worker)
            LiveEventBus.get<String>(StringCodec.decode("", "")).post(StringCodec.decode("", ""))
            java.lang.Boolean.TRUE
        }
    }

    object SportListHelper {
        fun attachMatchingSports(
            sportList: MutableList<SessionRecord>,
            itemAccess: ItemDataAccess
        ) {
            // 1. 一次性查询所有所需 Workout
            val workoutNames = sportList.map { it.name }.toHashSet()
            // Names were collected into a set first, so the lookup array holds each name once
            // however many sessions share it.
            val workouts = itemAccess.getWorkoutsByNames(
                workoutNames.toTypedArray()
            )
            // The fetched workouts go through decodeList before any titles are compared.
            Workout.decodeList(workouts, false)

            // 2. 为每条记录填充第一个同名的 Workout
            sportList.map { sport ->
                sport.apply {
                    // Only the first workout with a matching title is used, and a session with no
                    // match gets a null source; apply changes each record in place.
                    source = workouts.firstOrNull { it.title == name }
                }
            }
        }


        fun getSportsBetween(
            startTime: Long,
            endTime: Long,
            itemAccess: ItemDataAccess
        ): MutableList<SessionRecord> {
            var mStartTime = startTime
            var mEndTime = endTime
            // A negative start is replaced by the start of today from CalendarUtils.
            if (startTime < 0) {
                mStartTime = CalendarUtils.startOfToday()
            }
            // A negative end is derived from the start's calendar day. For a start at 09:30, the
            // calendar is set to 23:59:59.999 that same day, and the added 1 ms gives the next
            // midnight.
            if (endTime < 0) {
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = mStartTime
                endCalendar.timeInMillis = mStartTime
                endCalendar[Calendar.HOUR_OF_DAY] = 23 // set hour to last hour
                endCalendar[Calendar.MINUTE] = 59 // set minutes to last
                endCalendar[Calendar.SECOND] = 59 // set seconds to last
                endCalendar[Calendar.MILLISECOND] = 999
                mEndTime = endCalendar.timeInMillis + 1
            }

            // The sessions are fetched first and then linked in place, so the returned list
            // already has sources attached.
            val sportList = itemAccess.querySportsBetween(mStartTime, mEndTime)
            attachMatchingSports(sportList, itemAccess)
            return sportList
        }
    }
}
