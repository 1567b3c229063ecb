/*
 * Stores daily weight records through a database DAO and keeps the profile's current and start
 * weight in settings. Most reads and writes run in GlobalScope coroutines and then switch to
 * Dispatchers.Main to deliver results through callbacks. Changes are also broadcast as integer bit
 * flags on a LiveEventBus channel so observers can refresh. One shared instance lives in the
 * companion object. Start weight is resolved by falling through the cached value, the settings
 * store, DAO records and finally the newest record. Progress toward a goal is turned into a
 * percentage whose formula depends on the profile's goal type.
 */
package app.prefs

import android.content.Context
import app.codec.WeightDao
import fasting.WeightCache
import app.log.logCommon
import app.model.DateStamp
import app.model.ui.UnitSystem2
import app.model2.RefreshAction
import app.model2.WeightPlanModel
import app.oldstore.SettingsStore
import app.tasks.ErrorReporter
import app.util2.CalendarUtils
import app.util2.WeightUnits
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import androidx.datastore.preferences.core.floatPreferencesKey
import java.util.Calendar
import kotlinx.coroutines.flow.first
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.StringDecoder

class WeightRepository(context: Context) {

    /**
     * The application context is kept because the instance is shared through the companion and
     * outlives any Activity that creates it.
     */
    val context: Context = context.applicationContext
    @JvmField
    val weightDao: WeightDao = AppDatabase.getInstance(this.context).weightDao

    /**
     * Tries the exact day first and falls back to the latest record before it. The callback may
     * receive null. Afterwards the found weight, or the gender default, is written to WeightCache
     * under that day's midnight.
     */
    fun getUserWeightByDayTime(
        dayTime: Long,
        callback: (DateStamp?) -> Unit
    ) {
        StringDecoder.decode("", "")
        GlobalScope.launch {
            var weight = weightDao.findByDayTime(dayTime)
            if (weight == null) {
                weight = weightDao.findLatestBefore(dayTime)
            }
            withContext(Dispatchers.Main) {
                callback(weight)

                var weightValue = weight?.weight ?: getDefaultGoalWeight()

                // dayTime is encoded as yyyyMMdd
                val day = Calendar.getInstance().run {
                    StringDecoder.decode("", "")
                    // clear() zeroes the time fields, so timeInMillis is local midnight of the
                    // decoded day. The month has 1 subtracted because Calendar months are
                    // zero-based.
                    clear()
                    set(
                        ((dayTime / 10000) % 10000).toInt(),
                        ((dayTime / 100) % 100).toInt() - 1,
                        (dayTime % 100).toInt()
                    )
                    timeInMillis
                }
                WeightCache.put(weightValue, day, WeightCache.cacheKey)
            }
        }
    }

    /**
     * A gender value of 1 gives 75, and any other value gives 65. These are in kg, the unit the
     * settings use for the current weight.
     */
    fun getDefaultGoalWeight(): Float {
        val prefs = UserPrefs.getInstance(context)
        return if (prefs.getGender() == 1) 75F else 65F
    }

    /**
     * Builds an event bitmask starting at 4. Bit 0x1 is added when the unit system changes and
     * 0x10 when an earlier record exists. For example, an unchanged unit with an earlier record
     * posts 0x14, which is 20. The insert happens before the bus post and before the callback.
     */
    fun addOrUpdateUserWeight(
        dayTime: Long,
        weightValue: Float,
        unitSystem: UnitSystem2,
        callback: (() -> Unit)?
    ) {
        var flags = 4
        if (UserPrefs.getInstance(context).getUnitSystem() != unitSystem) {
            // sync unit system
            StringDecoder.decode("", "")
            UserPrefs.getInstance(context).setUnitSystem(unitSystem)
            flags = flags or 0x00000001
        }
        GlobalScope.launch {
            // The latest record is read before the insert, so 0x10 means a record existed before
            // this entry rather than the new one.
            val oldRecentWeight = weightDao.getLatest()
            if (oldRecentWeight != null) {
                flags = flags or 0x00000010
            }
            val newWeight = DateStamp(
                dayTime,
                weightValue,
                false,
                System.currentTimeMillis()
            )
            weightDao.insert(newWeight)
            val day = CalendarUtils.yyyymmddToCalendar(dayTime, true).timeInMillis
            // Only an entry for today updates the profile weight and resyncs the weight plan.
            // Entries for past days only add a record.
            if (CalendarUtils.isSameDay( day,  System.currentTimeMillis())) {
                val message = StringDecoder.decode("", "") + day + StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                logCommon(message)
                UserPrefs.getInstance(context).setWeight(weightValue, false)
                WeightPlanModel<Any>(null).syncWeightPlan(
                    refreshAction = RefreshAction.WEIGHT_CHANGED
                )
            }
            withContext(Dispatchers.Main) {
                LiveEventBus.get<Int>(StringDecoder.decode("", "")).post(flags)

                callback?.invoke()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. It always sets 0x8 and adds 0x1 when the unit
     * system changes, so a unit switch posts 9.
     */
    fun saveWeightSettings(
        newWeight: Float,
        unitSystem: UnitSystem2,
        isStartWeight: Boolean
    ) {
        var flags = 0
        if (UserPrefs.getInstance(context).getUnitSystem() != unitSystem) {
            // sync unit system
            UserPrefs.getInstance(context).setUnitSystem(unitSystem)
            flags = flags or 0x00000001
        }
        UserPrefs.getInstance(context).setWeight(newWeight, isStartWeight)
        flags = flags or 0x00000008
        // notify weight profile change
        LiveEventBus.get<Int>(StringDecoder.decode("", ""))
            .post(flags)
    }

    /**
     * Uses the settings store's start weight. When that is 0, it uses the first element of
     * getAllWeightModels, or 0 when there are no records.
     */
    fun getStartWeight(callback: (Float) -> Unit) {
        GlobalScope.launch {
            val userPrefs = UserPrefs.getInstance(context)
            val weightValue = SettingsStore.getInstance(userPrefs.context).startWeight.toFloat()
            StringDecoder.decode("", "")
            userPrefs.getUnitSystem()
            var models: ArrayList<DateStamp>? = null
            if (weightValue == 0f) {
                models = getAllWeightModels()
            }
            var startWeightValue = weightValue
            if (startWeightValue == 0f) {
                val weightList = models ?: arrayListOf()
                startWeightValue = if (weightList.isEmpty()) 0f else weightList[0].weight
            }
            withContext(Dispatchers.Main) {
                callback(startWeightValue)
            }
        }
    }

    /**
     * The shared WeightCache.weightList is cleared even when the database is empty, so the cache
     * always mirrors the latest load. The callback receives the same list that was copied into the
     * cache.
     */
    fun getWeightModelList(callback: (ArrayList<DateStamp>) -> Unit) {
        StringDecoder.decode("", "")
        GlobalScope.launch {
            val models = getAllWeightModels()
            val sizeMessage = StringDecoder.decode("", "") + models.size
            StringDecoder.decode("", "")
            ErrorReporter.report("", "", sizeMessage, "", "")
            val allWeights = WeightCache.weightList
            allWeights.clear()
            if (!models.isEmpty()) {
                allWeights.addAll(models)
            }
            withContext(Dispatchers.Main) {
                callback.invoke(models)
            }
        }
    }

    /** The start weight, as the companion's loadStartWeightAndNotify hands it, for this repository. */
    fun loadStartWeightAndNotify(
        forceReload: Boolean,
        isKgUnit: Boolean = true,
        withPersonal: Boolean = false,
        onLoaded: (Float?) -> Unit
    ) = loadStartWeightAndNotify(this, forceReload, isKgUnit, withPersonal, onLoaded)

    /** Hands the start weight to [callback], as the daily weight page's start weight picker presets it. */
    fun register(callback: (Float) -> Unit) = getStartWeight(callback)

    /** The current weight in kg, as the settings hold it. */
    fun getLatestWeight(): Float = AppSettings.getInstance(context).getCurrentWeight(true)

    /** The latest weight (the default for the sex when [useGoal] and none is recorded), in lb when [inPounds]. */
    fun latestWeight(useGoal: Boolean, inPounds: Boolean, callback: (Float?) -> Unit) {
        // The last flag is the negation of inPounds, and the loader does its own work and callback
        // delivery.
        GlobalScope.launch { RecentWeightLoader(this@WeightRepository, useGoal, false, 0f, !inPounds, callback).load() }
    }

    /** Hands the latest weight record ([weightDao]'s findLatestBefore(-1)) on the main thread; null when there is none. */
    fun requestStartWeight(callback: (DateStamp?) -> Unit) {
        GlobalScope.launch {
            val weight = weightDao.findLatestBefore(-1L)
            withContext(Dispatchers.Main) { callback(weight) }
        }
    }

    /**
     * A blocking DAO read. In this class it is called only from coroutine bodies. It returns a
     * fresh ArrayList, so callers may change the result freely.
     */
    fun getAllWeightModels(): ArrayList<DateStamp> {
        return ArrayList(weightDao.getAll())
    }

    /**
     * Resolves the start weight with forceReload. A null start weight becomes 0. The profile
     * weight is then read into a WeightDeltaCalculator, which passes its result to callback.
     */
    fun withStartWeight(callback: (Boolean, Float, Float) -> Unit) {
        StringDecoder.decode("", "")
        loadStartWeightAndNotify(
            weightRepository = this,
            forceReload = true,
            isKgUnit = true,
            withPersonal = false,
            l = { realStartWeightValue ->
                val startWeightValue = realStartWeightValue ?: 0f
                val userPrefs = UserPrefs.getInstance(context)
                userPrefs.readWeight(
                    WeightDeltaCalculator(
                        profile = userPrefs,
                        startWeight = startWeightValue,
                        onResult = callback
                    ),
                    true
                )
            }
        )
    }

    companion object {

        /**
         * Volatile makes a write in one thread visible to the unlocked first read in getInstance
         * on another thread.
         */
        @JvmField
        @Volatile
        var instance: WeightRepository? = null

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads that
         * both saw null from each creating an instance.
         */
        fun getInstance(context: Context): WeightRepository =
            instance ?: synchronized(this) {
                instance ?: WeightRepository(context)
                    .also { instance = it }
            }

        /**
         * l can be invoked twice. The first call is synchronous when withPersonal is set and a
         * cached start weight is positive, and the second comes on Main after the loads. Only the
         * synchronous value is converted. Above 250 kg it is fixed at 551.1 lb, and otherwise it
         * goes through WeightUnits.kgToPounds.
         */
        fun loadStartWeightAndNotify(
            weightRepository: WeightRepository,
            forceReload: Boolean = true,
            isKgUnit: Boolean = true,
            withPersonal: Boolean = false,
            l: ((Float?) -> Unit)
        ) {
            StringDecoder.decode("", "")
            val realStartWeightValue = WeightCache.startWeight ?: 0f
            if (withPersonal && realStartWeightValue > 0f) {
                l.invoke(
                    if (isKgUnit) realStartWeightValue
                    else if (realStartWeightValue >= 250f) 551.1f
                    else WeightUnits.kgToPounds(0, realStartWeightValue.toDouble()).toFloat()
                )
            }
            GlobalScope.launch {
                val localWeightModel: DateStamp? = weightRepository.weightDao.findLatest()
                val startWeightModel: DateStamp? = weightRepository.weightDao.findStart()
                // The settings store is read only when a cached value exists and a reload is
                // forced or a record is missing. Otherwise -1 makes the store branch below fail
                // its > 0 test.
                val startWeightValue = if (realStartWeightValue > 0f
                    && (forceReload || localWeightModel == null || startWeightModel == null)
                ) {
                    getFloatAndErrorAsync(KEY_WEIGHT_START_VALUE).first.toFloat()
                } else -1f
                // The branches run in priority order and exactly one invokes l. When there is no
                // cached value, the start record is used, with 0 if there is none.
                withContext(Dispatchers.Main) {
                    // 1. start weight 从本地获取
                    if (realStartWeightValue <= 0f) {
                        val weightValue = startWeightModel?.weight ?: 0f
                        l.invoke(weightValue)
                    }
                    // 2. start weight 从server获取
                    else if (startWeightValue > 0f) {
                        l.invoke(startWeightValue)
                    }
                    // 3. 使用本地最近 weight
                    else if (localWeightModel?.weight ?: 0f > 0f) {
                        l.invoke(localWeightModel!!.weight)
                    }
                    // 4. start weight 通过 getRecentWeightAsync 获取最近 weight
                    else {
                        getRecentWeightAsync(null, null) { weightList ->
                            l.invoke(
                                if (weightList.isEmpty()) 0f else weightList[0].weight
                            )
                        }
                    }
                }
            }
        }

        /** The start weight's key in the settings store (hidden, as the store's other keys are). */
        val KEY_WEIGHT_START_VALUE: String = StringDecoder.decode("", "")

        /** The float stored under [key] in the settings store, with null; or 0 and the error when it can't be read. */
        suspend fun getFloatAndErrorAsync(key: String): Pair<Float, Throwable?> = try {
            // first() takes the current DataStore snapshot and cancels the collection. A read
            // failure is returned in the pair instead of being thrown.
            val prefs = SettingsStore.getInstance(FastingApp.instance).dataStore.data.first()
            Pair(prefs[floatPreferencesKey(key)] ?: 0f, null)
        } catch (e: Exception) {
            Pair(0f, e)
        }

        /** The weight records between the two days (yyyyMMdd; null: unbounded), the most recent first, on the main thread. */
        fun getRecentWeightAsync(fromDay: Long?, toDay: Long?, callback: (List<DateStamp>) -> Unit) {
            val repository = getInstance(FastingApp.instance)
            GlobalScope.launch {
                // Both bounds are inclusive. reversed() only flips the DAO's order, so
                // newest-first holds as far as getAll returns records oldest first.
                val records = repository.weightDao.getAll()
                    .filter { (fromDay == null || it.dateCode >= fromDay) && (toDay == null || it.dateCode <= toDay) }
                    .reversed()
                withContext(Dispatchers.Main) { callback(records) }
            }
        }

        /**
         * Same lookup as the instance method requestStartWeight, but it passes only the weight
         * value, with 0 when there is no record.
         */
        fun requestStartWeight(weightRepository: WeightRepository, callback: (Float) -> Unit) {
            StringDecoder.decode("", "")
            GlobalScope.launch {
                val weight = weightRepository.weightDao.findLatestBefore(-1L)
                withContext(Dispatchers.Main) {
                    callback(weight?.weight ?: 0f)
                }
            }
        }

        /**
         * Progress for a goal above the start weight grows linearly and is clamped to 0..100. For
         * example, start 60, goal 70 and weight 65 give (65-60)/(70-60)*100 = 50. When the goal
         * equals the start, reaching it scores 100. A goal below the start always scores 100.
         */
        fun computePercent(startWeight: Float, goalWeight: Float, weight: Float): Float {
            return when {
                goalWeight == startWeight -> {
                    if (weight >= goalWeight) 100f else 0f
                }
                goalWeight > startWeight -> {
                    if (weight >= goalWeight) 100f else
                        if (weight <= startWeight) 0f
                        else {
                            (weight - startWeight) / (goalWeight - startWeight) * 100f
                        }
                }
                else -> 100f
            }
        }
    }

    /**
     * Any null input gives 0. Goal type ordinals 1 and 4 use computePercent. Other goal types
     * score a goal above the start as all or nothing, 100 only while the weight is below the goal.
     * A goal below the start is scored linearly, so start 80, goal 70 and weight 75 give
     * (75-80)/(70-80)*100 = 50.
     */
    fun computeWeightProgress(startWeight: Float?, goalWeight: Float?, weight: Float?): Float {
        if (startWeight == null || goalWeight == null || weight == null) {
            return 0f
        }
        val goalTypeOrdinal = UserPrefs.getInstance(context).getGoalType().ordinal
        if (goalTypeOrdinal == 1 || goalTypeOrdinal == 4) {
            return computePercent(startWeight, goalWeight, weight)
        }
        return when {
            goalWeight == startWeight -> {
                if (weight <= goalWeight) 100f else 0f
            }
            goalWeight > startWeight -> {
                if (weight < goalWeight) 100f else 0f
            }
            else -> {
                if (weight <= goalWeight) 100f
                else if (weight < startWeight) {
                    (weight - startWeight) / (goalWeight - startWeight) * 100f
                } else 0f
            }
        }
    }

}
