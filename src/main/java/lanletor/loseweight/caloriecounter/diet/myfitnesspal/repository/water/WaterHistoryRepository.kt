/*
 * Builds one day's water snapshot (goal, amount drunk, goal config and last counted cup) from two
 * DAOs and the settings, and keeps today's snapshot in a cache. Amounts are kept in either unit 0
 * (ml) or unit 1 (oz), and getDailyGoal, getWaterAmount and sumDayRecords convert between the two
 * through convertAmount-style rules. A read runs loadCache, then getOtherWaterDataVo, which calls
 * updateUnitPreference first and then the goal, sum and config steps. Each write (cup, changed cup
 * or goal) saves on IO, then reloads the cache, then calls the caller back. The merge methods fold
 * incoming records and goal JSON into local data.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.content.Context
import android.util.LongSparseArray
import common.CollectionUtils
import app.drink.DrinkDao
import app.drink.DrinkRecord
import app.drink.Record
import app.drink.RecordStore
import app.drink.WaterRecordSetRecord
import app.water.WaterDayRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.DietConfig
import org.json.JSONObject
import app.prefs.AppSettings
import app.prefs.Settings2
import app.model.ui.UnitSystem2
import app.util2.CalendarUtils
import app.util2.LocaleUtils
import app.util2.NumericUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref
import water.history.UpdateDrinkWaterHistoryListAction

// common.CollectionUtils' water conversions under the names this repository calls them by.
private fun CollectionUtils.mlToOz(ml: Int): Int = toImperial(ml)
private fun CollectionUtils.ozToMl(oz: Int): Int = toMetric(oz)

/**
 * Built only through getInstance, which passes the application context.
 */
class WaterHistoryRepository private constructor(val context: Context) {

    // One day's snapshot; goal and consumed are both in the water unit that was current when it
    // was built.
    class WaterDataVo {
        var goal: Int = 0
        var consumed: Int = 0
        var settings: DietConfig = DietConfig()
        /**
         * The last level-1 record that sumDayRecords added, or null if none was counted.
         */
        var lastRecord: Record? = null
    }

    // Both DAOs come from the same provider instance. This one holds goal records, which
    // getDailyGoal looks up by the last millisecond of a day.
    val waterGoalDao: DrinkDao = WaterRecordRepository.provider.getInstance(context).dailyDao()
    // Cup records, read by time range in sumDayRecords and by id in mergeRecords.
    val waterRecordDao: RecordStore = WaterRecordRepository.provider.getInstance(context).settingDao()
    val drinkDao: DrinkDao get() = waterGoalDao

    // Adds up consumed over the list as a Long, so large totals don't overflow; an empty list
    // gives 0.
    fun sumWaterAmounts(records: ArrayList<WaterDayRecord>): Long {

        var total = 0L
        for (item in records) {
            total += item.consumed
        }
        return total

    }

    suspend fun loadCache(context: Context) {
        withContext(Dispatchers.IO) {
            // A negative date means today. cachedData is replaced before the UpdateWaterDataVo
            // action runs.
            cachedData = getOtherWaterDataVo(context, -1L)
            UpdateWaterDataVo(this@WaterHistoryRepository, context)()
        }
    }

    // Today's snapshot. It stays null until the first loadCache, and updateWaterDataVo serves it
    // unless forced.
    var cachedData: WaterDataVo? = null

    /**
     * 返回指定日期（yyyyMMdd，负数表示今天）的水数据。
     */
    suspend fun getOtherWaterDataVo(context: Context, date: Long): WaterDataVo {
        val cachedData1 = WaterDataVo()
        // Runs first so the unit setting already matches the app's unit system when the goal and
        // the sum read it.
        updateUnitPreference(context)

        cachedData1.goal = getDailyGoal(date)
        // Also sets lastRecord on the same object.
        cachedData1.consumed =
                sumDayRecords(Settings2.getInstance(context).getWaterUnit(), cachedData1, date)
        cachedData1.settings = loadGoalConfig(context)
        return cachedData1
    }

    /**
     * Get daily water goal.
     */
    fun getDailyGoal(date: Long): Int {
        return try {
            // A date other than today is turned into that day's calendar time. Today and negative
            // dates use now.
            val time = if (date >= 0L && date != CalendarUtils.calendarToYyyymmdd(Calendar.getInstance())) {
                CalendarUtils.yyyymmddToCalendar(date, false).timeInMillis
            } else {
                System.currentTimeMillis()
            }
            // Last millisecond of the day: a day starting at T is looked up under T + 86399999.
            val endOfDay = CalendarUtils.startOfDayMillis(time) + 86400000L - 1L

            val record = waterGoalDao.findById(endOfDay)

            // A stored goal in the current unit is used as is. One stored in ml while the unit is
            // oz is converted to oz. Any other stored goal is converted oz to ml and raised to at
            // least 1000. With no record, the default is 2000 ml or its oz value.
            when {
                record != null && Settings2.getInstance(context).getWaterUnit() == record.teaCups -> record.waterMl
                record != null && record.teaCups == 0 -> CollectionUtils.mlToOz(record.waterMl)
                record != null -> CollectionUtils.ozToMl(record.waterMl).takeIf { it >= 1000 } ?: 1000
                Settings2.getInstance(context).getWaterUnit() == 0 -> 2000
                else -> CollectionUtils.mlToOz(2000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in lookup or date parsing gives 1000, whatever the unit.
            1000
        }
    }


    /**
     * Water goal for the given config in the current unit.
     */
    fun getWaterAmount(config: DietConfig): Int {
        // Changes the passed config in place. A mealCount outside 0..5 becomes 3.
        if (config.mealCount < 0 || config.mealCount > 5) config.mealCount = 3

        // Values 0..4 index a preset table, progressSteps for ml and timeSteps for oz. Value 5
        // means a custom snackCount stored in unit waterCups, converted when that unit differs;
        // for example, waterCups 0 with the oz setting gives mlToOz(snackCount).
        return if (config.mealCount < 5) {
            val arr = NumericUtils.progressSteps
            val units = Settings2.getInstance(context).getWaterUnit()
            if (units == 0) arr[config.mealCount] else NumericUtils.timeSteps[config.mealCount]
        } else {
            val units = Settings2.getInstance(context).getWaterUnit()
            when {
                units == config.waterCups -> config.snackCount
                config.waterCups == 0 -> CollectionUtils.mlToOz(config.snackCount)
                else -> CollectionUtils.ozToMl(config.snackCount)
            }
        }
    }

    /**
     * Merge incoming records with local records by id and save the changed ones.
     */
    fun mergeRecords(records: ArrayList<Record>): ArrayList<Record> {
        val merged = ArrayList<Record>()
        // Maps id to record, starting with every local cup record.
        val byId: LongSparseArray<Record> = LongSparseArray()

        waterRecordDao.getAll().forEach { byId.put(it.id, it) }

        // An unknown id is taken. A known id is replaced only when the incoming level is 0 and the
        // local level isn't. A repeated incoming id is checked against the copy taken earlier in
        // the same pass.
        for (record in records) {
            val local = byId.get(record.id)
            if (local == null) {
                merged.add(record)
                byId.put(record.id, record)
            } else {
                if (record.level == 0 && local.level != 0) {
                    merged.add(record)
                    byId.put(record.id, record)
                }
            }
        }
        // Only new or replaced records are written.
        if (merged.isNotEmpty()) waterRecordDao.insertAll(merged)

        // Returns every local and merged record in ascending id order, the order LongSparseArray
        // keeps its keys in.
        val final = ArrayList<Record>()
        for (k in 0 until byId.size()) {
            byId.keyAt(k)
            final.add(byId.valueAt(k))
        }
        return final
    }

    /**
     * Sum consumed amount for a given day.
     */
    fun sumDayRecords(type: Int, data: WaterDataVo, targetDate: Long): Int {
        // 查询"当前查看日"的记录：targetDate 是 yyyyMMdd 格式，需要解析为时间戳
        val queryDate = if (targetDate >= 0L) {
            // targetDate 是 yyyyMMdd，解析为该日期的时间戳
            val cal = java.util.Calendar.getInstance()
            // The last two digits are the day, the next two the month (minus one for Calendar),
            // and the rest the year. The time of day stays as now until startOfDay drops it.
            val day = (targetDate % 100).toInt()
            val month = ((targetDate / 100) % 100).toInt() - 1 // Calendar月份从0开始
            val year = ((targetDate / 10000) % 10000).toInt()
            cal.set(year, month, day)
            cal.timeInMillis
        } else {
            System.currentTimeMillis()
        }
        val queryCalendar = WaterRecordSetRecord.startOfDay(queryDate)
        val dayStart = queryCalendar.timeInMillis
        // apply moves the same calendar forward one day. dayStart was read before, so the window
        // is [start of day, start of next day).
        val dayEnd = queryCalendar.apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis

        // A failed query counts as a day with no records.
        val dayWaterRecords = try {
            waterRecordDao.findBetween(dayStart, dayEnd)
        } catch (e: Exception) {
            arrayListOf<Record>()
        }

        var sum = 0
        dayWaterRecords.forEach {
            // Only level-1 records count. Each is converted from the unit in its count field to
            // type, using duration as the amount; lastRecord ends as the last one in query order.
            if (it.level == 1) {
                val amount = convertAmount(type, it.count, it.duration)
                sum += amount
                data.lastRecord = it
            }
        }
        // A negative total is clamped to 0.
        return if (sum < 0) 0 else sum
    }

    /**
     * 纯异步加载水历史：在 IO 协程中执行，不阻塞调用方线程。
     */
    suspend fun loadHistory(callback: (Int) -> Unit): ArrayList<WaterDayRecord> {
        val waterDayRecords = ArrayList<WaterDayRecord>()
        var count = 0
        withContext(Dispatchers.IO) {
            count = sumWaterAmounts(waterDayRecords).toInt()
        }
        // Called on the caller's dispatcher after the IO block, with the total cut to Int.
        callback(count)
        return waterDayRecords
    }

    fun updateWaterDataVo(
            context: Context,
            forceRefresh: Boolean,
            callback: (WaterDataVo) -> Unit
    ) {
        // A cached snapshot is handed back at once, on the caller's thread.
        if (cachedData != null && !forceRefresh) {
            callback(cachedData!!)
            return
        }
        // Otherwise it reloads on Main; loadCache moves the work to IO, and cachedData is set by
        // then, so the callback runs on Main with a non-null value.
        GlobalScope.launch(Dispatchers.Main) {
            loadCache(context)
            callback(cachedData!!)
        }
    }

    // Saves a cup, reloads the cached day and tells the caller.
    suspend fun insertRecord(context: Context, record: Record, onDone: () -> Unit) {
        withContext(Dispatchers.IO) {
            waterRecordDao.insert(record)
        }
        // The reload comes after the write so the cached sum includes the new cup before onDone
        // runs.
        loadCache(context)
        onDone()
    }

    // Saves a changed cup (taken back), reloads the cached day and tells the caller.
    suspend fun updateRecord(context: Context, record: Record, onDone: () -> Unit) {
        withContext(Dispatchers.IO) {
            waterRecordDao.update(record)
        }
        // Same order as insertRecord, so a changed level shows in the cached sum.
        loadCache(context)
        onDone()
    }

    fun updateWaterGoalRecord(
            context: Context,
            goal: Int,
            date: Long,
            callback: () -> Unit
    ) {
        // Today and negative dates anchor at now. Any other date anchors at 23:59:58.001 on that
        // day.
        val anchorTime = if (date >= 0L) {
            val calendar = Calendar.getInstance()
            val currentDay = CalendarUtils.calendarToYyyymmdd(calendar)
            if (date != currentDay) {
                val calendar1 = CalendarUtils.yyyymmddToCalendar(date, true)
                with(calendar1) {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 58)
                    set(Calendar.MILLISECOND, 1)
                }
                calendar1.timeInMillis
            } else {
                System.currentTimeMillis()
            }
        } else {
            System.currentTimeMillis()
        }

        // For zero or negative dates, today's key is built as year*10000 + month*100 + day.
        val day = if (date <= 0L) {
            val calendar = Calendar.getInstance()
            val year4 = calendar.get(Calendar.YEAR).toLong()
            val month2 = calendar.get(Calendar.MONTH) + 1L
            val day2 = calendar.get(Calendar.DAY_OF_MONTH)
            year4 * 10000 + month2 * 100 + day2
        } else {
            date
        }

        val unit = Settings2.getInstance(context).getWaterUnit()
        // The goal is stored with the unit in force now, so getDailyGoal can convert it later.
        val record = DrinkRecord(
                anchorTime,
                day,
                goal,
                unit,
                1,
                anchorTime,
                System.currentTimeMillis()
        )
        // The write goes to IO, then the cache reloads, then the callback runs on Main.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                waterGoalDao.insert(record)
            }
            loadCache(context)
            callback()
        }
    }


    fun formatWaterText(context: Context, str: String): String {
        val sb = StringBuilder()
        // Unit 0 uses the ml formatter, and any other unit uses oz.
        if (Settings2.getInstance(context).getWaterUnit() == 0) {
            // For supported languages, the unit label is formatted without the value, and the
            // value is added after it with a space on each side. Otherwise the formatter's own
            // text with the value is returned.
            if (LocaleUtils.LocaleFormats.isSupportedLanguage(context)) {
                sb.append(CollectionUtils.formatMl(context, ""))
            } else {
                return CollectionUtils.formatMl(context, str)
            }
        } else {
            if (LocaleUtils.LocaleFormats.isSupportedLanguage(context)) {
                sb.append(CollectionUtils.formatOz(context, ""))
            } else {
                return CollectionUtils.formatOz(context, str)
            }
        }
        sb.append(' ')
        sb.append(str)
        sb.append(' ')
        return sb.toString()
    }

    /**
     * Convert amount from one unit to another.
     */
    fun convertAmount(targetUnit: Int, unit: Int, amount: Int): Int {
        return if (targetUnit == unit) {
            amount
        } else if (unit == 0) {
            CollectionUtils.mlToOz(amount)
        } else {
            CollectionUtils.ozToMl(amount)
        }
    }

    /**
     * Load the saved goal config, saving a default one when none exists.
     */
    fun loadGoalConfig(context: Context): DietConfig {
        val str = Settings2.getInstance(context).getWaterGoalJson()
        val config: DietConfig
        // With nothing stored, a default config is saved, so later reads and mergeGoalJson find
        // JSON. Stored text that isn't valid JSON throws JSONException to the caller.
        if (str.isEmpty()) {
            config = DietConfig()
            val str2 = config.toJson().toString()
            Settings2.getInstance(context).setWaterGoalJson(str2)
        } else {
            val json = JSONObject(str)
            config = DietConfig.DietConfigFactory.fromJson(json)
        }
        return config
    }

    fun updateUnitPreference(context: Context) {
        val appSettings = AppSettings.getInstance(context)
        // METRIC maps to unit 0 and every other system to 1. The setting is written only when it
        // changes.
        if (appSettings.getUnitSystem() == UnitSystem2.METRIC) {
            with(Settings2.getInstance(context))
            {
                if (getWaterUnit() != 0) setWaterUnit(0)
            }
        } else {
            with(Settings2.getInstance(context))
            {
                if (getWaterUnit() != 1) setWaterUnit(1)
            }
        }
    }


    fun getOtherWaterDataVoAsync(context: Context, date: Long, callback: (WaterDataVo) -> Unit) {
        // With no dispatcher given, the load runs on Dispatchers.Default, and only the callback
        // moves to Main.
        GlobalScope.launch {
            val data = getOtherWaterDataVo(context, date)
            withContext(Dispatchers.Main) {
                callback(data)
            }
        }
    }


    /**
     * Merge a goal JSON into local settings; each part is taken when its timestamp is newer.
     */
    fun mergeGoalJson(context: Context, json: JSONObject) {
        try {
            val settings = Settings2.getInstance(context)
            val str = settings.getWaterGoalJson()
            val str2 = json.toString()
            // With no local goal, the incoming JSON is stored unchanged.
            if (str.isEmpty()) {
                settings.setWaterGoalJson(str2)
            } else {
                val remoteGoal = DietConfig.DietConfigFactory.fromJson(json)
                val localGoal = DietConfig.DietConfigFactory.fromJson(JSONObject(str))
                var save = false
                // The two halves merge separately: mealCount follows startTime, and waterCups with
                // snackCount follow endTime. Only a strictly newer time wins, so ties keep the
                // local values.
                if (remoteGoal.startTime > localGoal.startTime) {
                    localGoal.mealCount = remoteGoal.mealCount
                    localGoal.startTime = remoteGoal.startTime
                    save = true
                }
                if (remoteGoal.endTime > localGoal.endTime) {
                    localGoal.waterCups = remoteGoal.waterCups
                    localGoal.snackCount = remoteGoal.snackCount
                    localGoal.endTime = remoteGoal.endTime
                    save = true
                }
                // Written back only when a half was taken.
                if (save) {
                    Settings2.getInstance(context).setWaterGoalJson(localGoal.toJson().toString())
                }
            }
        } catch (e: Exception) {
            // Any failure to parse or store leaves the stored goal as it was.
            e.printStackTrace()
        }
    }

    // The names the home page and the backup call these by.
    fun loadRecords(context: Context, forceRefresh: Boolean, callback: (WaterDataVo) -> Unit) =
        updateWaterDataVo(context, forceRefresh, callback)

    // A restore goes through the timestamp merge, not a plain overwrite.
    fun restoreFromJson(context: Context, json: JSONObject) = mergeGoalJson(context, json)

    // The same merge as mergeRecords, including the write of changed records.
    fun mergeWaterRecords(records: ArrayList<Record>): ArrayList<Record> = mergeRecords(records)

    // The mine page's water card: the day list (UpdateDrinkWaterHistoryListAction) read on IO, put into
    // [records] and handed with the given range and highlight to [callback].
    suspend fun loadDrinkHistory(
        context: Context,
        callback: (Boolean, Int, Int, Int, ArrayList<WaterDayRecord>) -> Unit,
        start: Int,
        end: Int,
        highlightIndex: Int,
        records: ArrayList<WaterDayRecord>
    ) {
        val days = ArrayList<WaterDayRecord>()
        // The action fills days on IO with a fresh counter.
        withContext(Dispatchers.IO) { UpdateDrinkWaterHistoryListAction(this@WaterHistoryRepository, days, Ref.IntRef())() }
        // The caller's list is cleared and refilled only after the IO work ends, so it is never
        // seen half-filled. The callback's first argument is always true.
        records.clear()
        records.addAll(days)
        callback(true, start, end, highlightIndex, records)
    }

    companion object {
        /**
         * Double-checked locking. Volatile makes the instance written inside synchronized visible
         * to the unlocked first read.
         */
        @Volatile
        var INSTANCE: WaterHistoryRepository? = null

        // The water text as the dashboard formats it, through the repository of the context.
        fun formatWaterText(context: Context, str: String): String = getInstance(context).formatWaterText(context, str)

        fun getInstance(context: Context): WaterHistoryRepository {
            return INSTANCE ?: synchronized(this) {
                // Holding the application context means the singleton never keeps an Activity
                // alive.
                INSTANCE ?: WaterHistoryRepository(context.applicationContext)
                    .also { INSTANCE = it }
            }
        }
    }
}
