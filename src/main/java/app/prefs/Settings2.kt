/*
 * Wraps the SettingsStore of the application context so callers read and write each preference as
 * a Kotlin property or as a getter and setter pair, and getInstance hands out one shared
 * Settings2. The upper block delegates each property to synchronizedLazyWith with a reader lambda
 * and a writer lambda; the writers of the tracked properties also call logEvent, which records the
 * current wall-clock time in LongPrefStore. The lower block reads or writes SettingsStore directly
 * on every access, and many of its members are aliases that reach the same store entry under
 * another name, such as the views of waterUnit and of alarmMode. Enum settings are kept as
 * ordinals and rebuilt with values()[index]. interval narrows the Long reminderInterval to Int, so
 * 3_000_000_000 comes back as -1_294_967_296, while small values such as 60_000 round-trip
 * unchanged.
 */
package app.prefs

import android.content.Context
import app.backup.LongPrefStore
import app.lazy.LazyUtils
import app.model.ui.DateFormatType
import app.model.ui.SelectionMode
import app.model.ui.ServiceMode
import app.model.ui.TimeFormat
import app.oldstore.SettingsStore
import strings.StringDecoder
import app.util2.getValue
import app.util2.setValue
import app.util2.synchronizedLazy
import app.util2.synchronizedLazyWith

/**
 * Settings facade over [SettingsStore]. Every property reads and writes the store
 * of the application context; some setters also record the time of the change.
 */
class Settings2(context: Context) {
    /**
     * Every reader and writer below passes this value to SettingsStore.getInstance. It is declared
     * before the delegated properties, so it is already set if a lambda runs while the constructor
     * is still going.
     */
    val appContext = context.applicationContext

    val cacheStore = LazyUtils.create(FirstDayOfWeekSupplier)

    /**
     * The first lambda loads the entry from the store. The second saves the new value and returns
     * it to the delegate. Outside this class the property is reached only through isNewUser.
     */
    private var firstFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).firstFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).firstFlag = value
            value
        }
    )

    /**
     * Same reader and writer shape as firstFlag. It is reached from outside only through
     * notificationFlag.
     */
    private var secondFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).secondFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).secondFlag = value
            value
        }
    )

    private var thirdFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).thirdFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).thirdFlag = value
            value
        }
    )

    private var fourthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fourthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).fourthFlag = value
            value
        }
    )

    private var fifthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fifthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).fifthFlag = value
            value
        }
    )

    /**
     * Tracked property: the writer saves to SettingsStore first and only then calls logEvent, so
     * the store already holds the new value even if recording the time fails. Reading never
     * records anything.
     */
    var firstTrackedFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).firstTrackedFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).firstTrackedFlag = value
            // The key is produced by StringDecoder on each write. The time stored under it is
            // taken inside logEvent at that moment.
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var secondTrackedFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).secondTrackedFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).secondTrackedFlag = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var thirdTrackedFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).thirdTrackedFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).thirdTrackedFlag = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    /**
     * Untracked Int: the writer only saves to the store, so no change time is recorded for it.
     */
    var firstNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).firstNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).firstNumber = value
            value
        }
    )

    var secondNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).secondNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).secondNumber = value
            value
        }
    )

    var sixthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).sixthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).sixthFlag = value
            value
        }
    )

    /**
     * Same store-then-log order as firstTrackedFlag, applied to an Int value.
     */
    var firstTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).firstTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).firstTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    private var thirdNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).thirdNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).thirdNumber = value
            value
        }
    )

    var firstText: String by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).firstText },
        { value: String ->
            SettingsStore.getInstance(appContext).firstText = value
            value
        }
    )

    var secondTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).secondTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).secondTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var seventhFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).seventhFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).seventhFlag = value
            value
        }
    )

    /**
     * The Long passes through the reader and writer unchanged. Nothing here narrows it, unlike
     * interval further down.
     */
    var firstLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).firstLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).firstLongValue = value
            value
        }
    )

    var thirdTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).thirdTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).thirdTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var secondLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).secondLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).secondLongValue = value
            value
        }
    )

    var thirdLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).thirdLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).thirdLongValue = value
            value
        }
    )

    var fourthLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fourthLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).fourthLongValue = value
            value
        }
    )

    var fourthNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fourthNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).fourthNumber = value
            value
        }
    )

    var eighthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).eighthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).eighthFlag = value
            value
        }
    )

    var fifthLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fifthLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).fifthLongValue = value
            value
        }
    )

    var sixthLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).sixthLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).sixthLongValue = value
            value
        }
    )

    var seventhLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).seventhLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).seventhLongValue = value
            value
        }
    )

    var fourthTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fourthTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).fourthTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var fifthTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fifthTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).fifthTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var sixthTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).sixthTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).sixthTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var seventhTrackedNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).seventhTrackedNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).seventhTrackedNumber = value
            logEvent(StringDecoder.decode("", ""))
            value
        }
    )

    var ninthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).ninthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).ninthFlag = value
            value
        }
    )

    var fifthNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fifthNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).fifthNumber = value
            value
        }
    )

    var tenthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).tenthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).tenthFlag = value
            value
        }
    )

    /**
     * Unlike the lambda pairs, reads and writes go through TimeFormatSupplier and
     * TimeFormatSetter. Both are built with the constructor's context rather than appContext. The
     * setter also receives this instance while the constructor is still running, so properties
     * declared after this line are not yet initialized at that moment.
     */
    var timeFormat: TimeFormat by synchronizedLazyWith(
        TimeFormatSupplier(context),
        TimeFormatSetter(context, this)
    )

    var eleventhFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).eleventhFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).eleventhFlag = value
            value
        }
    )

    private var eighthLongValue: Long by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).eighthLongValue },
        { value: Long ->
            SettingsStore.getInstance(appContext).eighthLongValue = value
            value
        }
    )

    /**
     * Only a supplier is given here, with no writer lambda. VersionCodeSupplier also receives this
     * instance during construction, under the same ordering rule as timeFormat.
     */
    var versionCode: Int by synchronizedLazy(VersionCodeSupplier(context, this))

    private var twelfthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).twelfthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).twelfthFlag = value
            value
        }
    )

    private var thirteenthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).thirteenthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).thirteenthFlag = value
            value
        }
    )

    var fourteenthFlag: Boolean by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).fourteenthFlag },
        { value: Boolean ->
            SettingsStore.getInstance(appContext).fourteenthFlag = value
            value
        }
    )

    var sixthNumber: Int by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).sixthNumber },
        { value: Int ->
            SettingsStore.getInstance(appContext).sixthNumber = value
            value
        }
    )

    var secondText: String by synchronizedLazyWith(
        { SettingsStore.getInstance(appContext).secondText },
        { value: String ->
            SettingsStore.getInstance(appContext).secondText = value
            value
        }
    )


    // The settings other screens read under these names, each in its own entry of the store.
    var breakfastReminderEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).breakfastReminderEnabled
        set(value) { SettingsStore.getInstance(appContext).breakfastReminderEnabled = value }
    var lunchReminderEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).lunchReminderEnabled
        set(value) { SettingsStore.getInstance(appContext).lunchReminderEnabled = value }
    /**
     * Unlike its neighbours, this reads and writes the store's flagN entry, not an entry with a
     * matching name. Code that reaches SettingsStore directly for this setting must use flagN.
     */
    var dinnerReminderEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).flagN
        set(value) { SettingsStore.getInstance(appContext).flagN = value }
    var drinkReminderEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).drinkReminderEnabled
        set(value) { SettingsStore.getInstance(appContext).drinkReminderEnabled = value }
    var reminderStartTime: Long
        get() = SettingsStore.getInstance(appContext).reminderStartTime
        set(value) { SettingsStore.getInstance(appContext).reminderStartTime = value }
    var reminderInterval: Long
        /**
         * The getter is renamed on the JVM because getReminderInterval() below already takes the
         * name getReminderInterval. Without the rename, Kotlin rejects the class with a platform
         * declaration clash.
         */
        @JvmName("reminderIntervalValue") get() = SettingsStore.getInstance(appContext).reminderInterval
        set(value) { SettingsStore.getInstance(appContext).reminderInterval = value }
    var lastReminderTime: Long
        get() = SettingsStore.getInstance(appContext).lastReminderTime
        set(value) { SettingsStore.getInstance(appContext).lastReminderTime = value }
    var waterUnit: Int
        /**
         * Renamed for the same reason: the explicit getWaterUnit() below would otherwise clash
         * with the property's generated getter.
         */
        @JvmName("waterUnitValue") get() = SettingsStore.getInstance(appContext).waterUnit
        /**
         * The generated setter would clash with setWaterUnit(Int), so Java sees it as
         * changeWaterUnit.
         */
        @JvmName("changeWaterUnit") set(value) { SettingsStore.getInstance(appContext).waterUnit = value }
    var waterGoalJson: String
        /**
         * Renamed so the explicit getWaterGoalJson() below can keep its name.
         */
        @JvmName("waterGoalJsonValue") get() = SettingsStore.getInstance(appContext).waterGoalJson
        /**
         * Renamed so the explicit setWaterGoalJson(String) below can keep its name.
         */
        @JvmName("changeWaterGoalJson") set(value) { SettingsStore.getInstance(appContext).waterGoalJson = value }

    /** The water unit: 0 ml, 1 oz. */
    fun getWaterUnit(): Int = waterUnit

    /**
     * Same as assigning waterUnit. Java callers therefore have both this and changeWaterUnit as
     * ways to reach the same entry.
     */
    fun setWaterUnit(unit: Int) {
        waterUnit = unit
    }

    /**
     * Another name for the water unit entry, and saveUnitIndex writes that same entry.
     * setUnitIndex further down writes a separate unitIndex entry instead.
     */
    fun currentUnitIndex(): Int = waterUnit

    fun saveUnitIndex(index: Int) {
        waterUnit = index
    }

    /**
     * Returns the stored JSON text as is. Nothing here parses or checks it.
     */
    fun getWaterGoalJson(): String = waterGoalJson

    fun setWaterGoalJson(json: String) {
        waterGoalJson = json
    }

    /** Whether the user rated the app, and how often the rate guide was shown. */
    var rated: Boolean
        get() = SettingsStore.getInstance(appContext).rated
        set(value) { SettingsStore.getInstance(appContext).rated = value }
    /**
     * Stored as given. A caller that counts must read the value, add one and write it back itself.
     */
    var rateShownCount: Int
        get() = SettingsStore.getInstance(appContext).rateShownCount
        set(value) { SettingsStore.getInstance(appContext).rateShownCount = value }

    /** The meal, water and weight reminders' switches. */
    fun isMealReminderOn(): Boolean = SettingsStore.getInstance(appContext).mealReminderOn

    /**
     * Each reminder switch is a plain store write with no tracking, unlike the tracked properties
     * above.
     */
    fun setMealReminderOn(on: Boolean) {
        SettingsStore.getInstance(appContext).mealReminderOn = on
    }

    fun isWaterReminderOn(): Boolean = SettingsStore.getInstance(appContext).waterReminderOn

    fun setWaterReminderOn(on: Boolean) {
        SettingsStore.getInstance(appContext).waterReminderOn = on
    }

    fun isWeightReminderOn(): Boolean = SettingsStore.getInstance(appContext).weightReminderOn

    fun setWeightReminderOn(on: Boolean) {
        SettingsStore.getInstance(appContext).weightReminderOn = on
    }

    /** The reminder restored from a cloud backup and tried on the debug screen. */
    var alarmEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).alarmEnabled
        set(value) { SettingsStore.getInstance(appContext).alarmEnabled = value }
    /**
     * Each of these alarm settings maps one-to-one to a store entry of the same name, with no
     * range checks.
     */
    var soundEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).soundEnabled
        set(value) { SettingsStore.getInstance(appContext).soundEnabled = value }
    var vibrationEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).vibrationEnabled
        set(value) { SettingsStore.getInstance(appContext).vibrationEnabled = value }
    var alarmInterval: Int
        get() = SettingsStore.getInstance(appContext).alarmInterval
        set(value) { SettingsStore.getInstance(appContext).alarmInterval = value }
    var alarmHour: Int
        get() = SettingsStore.getInstance(appContext).alarmHour
        set(value) { SettingsStore.getInstance(appContext).alarmHour = value }
    var alarmMinute: Int
        get() = SettingsStore.getInstance(appContext).alarmMinute
        set(value) { SettingsStore.getInstance(appContext).alarmMinute = value }
    var alarmSecond: Int
        get() = SettingsStore.getInstance(appContext).alarmSecond
        set(value) { SettingsStore.getInstance(appContext).alarmSecond = value }

    /**
     * Writes the same alarmMode entry as reminderState and setReminderMode, so whichever of these
     * runs last wins.
     */
    fun setAlarmMode(mode: Int) {
        SettingsStore.getInstance(appContext).alarmMode = mode
    }

    /** The profile JSON kept for the cloud backup, "" while none. */
    fun getProfileJson(): String = SettingsStore.getInstance(appContext).profileJson

    /** The water reminder and the water page's settings. */
    var reminderEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).reminderEnabled
        set(value) { SettingsStore.getInstance(appContext).reminderEnabled = value }
    /**
     * Start and end are kept as separate hour and minute entries. Nothing here checks their ranges
     * or that the end follows the start.
     */
    var startHour: Int
        get() = SettingsStore.getInstance(appContext).startHour
        set(value) { SettingsStore.getInstance(appContext).startHour = value }
    var startMinute: Int
        get() = SettingsStore.getInstance(appContext).startMinute
        set(value) { SettingsStore.getInstance(appContext).startMinute = value }
    var endHour: Int
        get() = SettingsStore.getInstance(appContext).endHour
        set(value) { SettingsStore.getInstance(appContext).endHour = value }
    var endMinute: Int
        get() = SettingsStore.getInstance(appContext).endMinute
        set(value) { SettingsStore.getInstance(appContext).endMinute = value }
    var snoozeTime: Long
        get() = SettingsStore.getInstance(appContext).snoozeTime
        set(value) { SettingsStore.getInstance(appContext).snoozeTime = value }
    var skippedReminderTime: Long
        get() = SettingsStore.getInstance(appContext).skippedReminderTime
        set(value) { SettingsStore.getInstance(appContext).skippedReminderTime = value }
    var lastNotifiedTime: Long
        get() = SettingsStore.getInstance(appContext).lastNotifiedTime
        set(value) { SettingsStore.getInstance(appContext).lastNotifiedTime = value }
    var lastCheckedTime: Long
        get() = SettingsStore.getInstance(appContext).lastCheckedTime
        set(value) { SettingsStore.getInstance(appContext).lastCheckedTime = value }
    var lastPopupTime: Long
        get() = SettingsStore.getInstance(appContext).lastPopupTime
        set(value) { SettingsStore.getInstance(appContext).lastPopupTime = value }
    var popupCount: Int
        get() = SettingsStore.getInstance(appContext).popupCount
        set(value) { SettingsStore.getInstance(appContext).popupCount = value }
    var popupEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).popupEnabled
        set(value) { SettingsStore.getInstance(appContext).popupEnabled = value }
    var skipQuietCheck: Boolean
        get() = SettingsStore.getInstance(appContext).skipQuietCheck
        set(value) { SettingsStore.getInstance(appContext).skipQuietCheck = value }
    var soundMode: Int
        get() = SettingsStore.getInstance(appContext).soundMode
        set(value) { SettingsStore.getInstance(appContext).soundMode = value }
    var exactAlarmRemindCount: Int
        get() = SettingsStore.getInstance(appContext).exactAlarmRemindCount
        set(value) { SettingsStore.getInstance(appContext).exactAlarmRemindCount = value }
    var showWaterSetPoint: Boolean
        get() = SettingsStore.getInstance(appContext).showWaterSetPoint
        set(value) { SettingsStore.getInstance(appContext).showWaterSetPoint = value }
    /**
     * Version numbers of preset data, stored exactly as given.
     */
    var presetDbVersion: Int
        get() = SettingsStore.getInstance(appContext).presetDbVersion
        set(value) { SettingsStore.getInstance(appContext).presetDbVersion = value }
    var presetSportsVersion: Int
        get() = SettingsStore.getInstance(appContext).presetSportsVersion
        set(value) { SettingsStore.getInstance(appContext).presetSportsVersion = value }
    var googleFitEnabled: Boolean
        get() = SettingsStore.getInstance(appContext).googleFitEnabled
        set(value) { SettingsStore.getInstance(appContext).googleFitEnabled = value }

    /** The same hours under the reminder page's names. */
    var reminderStartHour: Int
        get() = startHour
        set(value) { startHour = value }
    /**
     * These aliases forward to startHour, startMinute, endHour and endMinute, so a write under
     * either name is seen under the other.
     */
    var reminderStartMinute: Int
        get() = startMinute
        set(value) { startMinute = value }
    var reminderEndHour: Int
        get() = endHour
        set(value) { endHour = value }
    var reminderEndMinute: Int
        get() = endMinute
        set(value) { endMinute = value }

    /** The reminder interval in ms, as an Int. */
    var interval: Int
        get() = reminderInterval.toInt()
        set(value) { reminderInterval = value.toLong() }

    /**
     * Alias of exactAlarmRemindCount: both names read and write one store entry.
     */
    var exactAlarmPromptCount: Int
        get() = exactAlarmRemindCount
        set(value) { exactAlarmRemindCount = value }

    /** The reminder mode (2: exact alarms), also set as the alarm mode. */
    var reminderState: Int
        get() = SettingsStore.getInstance(appContext).alarmMode
        set(value) { SettingsStore.getInstance(appContext).alarmMode = value }

    /**
     * Reads alarmMode through reminderState, so it reports whatever setAlarmMode, setReminderMode
     * or reminderState wrote last.
     */
    fun getAlarmMode(): Int = reminderState

    fun setReminderMode(mode: Int) {
        reminderState = mode
    }

    /** The water unit under the water page's other names (0 ml, 1 oz). */
    var volumeSystem: Int
        get() = waterUnit
        set(value) { waterUnit = value }
    /**
     * volumeSystem and unitCode both forward to waterUnit, like the other unit accessors in this
     * class.
     */
    var unitCode: Int
        get() = waterUnit
        set(value) { waterUnit = value }

    /**
     * getIntI and getCupType return waterUnit as well. Neither has a setter of its own.
     */
    fun getIntI(): Int = waterUnit

    fun getCupType(): Int = waterUnit

    /**
     * Backed by the waterSettingNew entry. Because of the is-prefix, Java sees the accessors
     * isWaterSettingNew and setWaterSettingNew.
     */
    var isWaterSettingNew: Boolean
        get() = SettingsStore.getInstance(appContext).waterSettingNew
        set(value) { SettingsStore.getInstance(appContext).waterSettingNew = value }
    var isWaterAnimDelayed: Boolean
        get() = SettingsStore.getInstance(appContext).waterAnimDelayed
        set(value) { SettingsStore.getInstance(appContext).waterAnimDelayed = value }

    /**
     * Maps the stored Int to the enum by position: a stored 0 gives the first DateFormatType
     * constant and 1 gives the second. A stored value outside 0 until the constant count throws
     * ArrayIndexOutOfBoundsException, and reordering the constants changes what saved values mean.
     */
    fun getDateFormatType(): DateFormatType = DateFormatType.values()[SettingsStore.getInstance(appContext).dateFormatType]

    /** The notification page's three toggles. */
    var flagC: Boolean
        get() = SettingsStore.getInstance(appContext).notificationToggleC
        set(value) { SettingsStore.getInstance(appContext).notificationToggleC = value }
    /**
     * flagC, flagD and flagE map in order to notificationToggleC, notificationToggleD and
     * notificationToggleE.
     */
    var flagD: Boolean
        get() = SettingsStore.getInstance(appContext).notificationToggleD
        set(value) { SettingsStore.getInstance(appContext).notificationToggleD = value }
    var flagE: Boolean
        get() = SettingsStore.getInstance(appContext).notificationToggleE
        set(value) { SettingsStore.getInstance(appContext).notificationToggleE = value }

    /** Whether the onboarding set the profile up already (SettingsStore's flag): such a user is not new. */
    fun isInitialized(): Boolean = SettingsStore.getInstance(appContext).isFlagV0()

    /** True until the splash has seen the user once. */
    var isNewUser: Boolean
        get() = firstFlag
        set(value) { firstFlag = value }

    /** Cleared when the splash finds notifications to be asked for. */
    var notificationFlag: Boolean
        get() = secondFlag
        set(value) { secondFlag = value }

    /**
     * Only reads the state. This class offers no way to change it.
     */
    fun isStepCounterOff(): Boolean = SettingsStore.getInstance(appContext).isStepServiceDisabled()

    /** The settings page's service row (GeneralRowClickListener toggles it). */
    @get:JvmName("serviceModeValue")
    @set:JvmName("serviceModeValue")
    var serviceMode: ServiceMode
        get() = ServiceMode.values()[SettingsStore.getInstance(appContext).serviceMode]
        set(value) { SettingsStore.getInstance(appContext).serviceMode = value.ordinal }

    /** Settings restored from a cloud backup. */
    var counterSetting: Int
        get() = SettingsStore.getInstance(appContext).counterSetting
        set(value) { SettingsStore.getInstance(appContext).counterSetting = value }
    /**
     * Stored as given, like counterSetting, with no conversion.
     */
    var intSetting: Int
        get() = SettingsStore.getInstance(appContext).intSetting
        set(value) { SettingsStore.getInstance(appContext).intSetting = value }

    /**
     * Saves the ordinal, so the saved number depends on the order of SelectionMode's constants.
     * This class has no matching getter.
     */
    fun setSelectionMode(mode: SelectionMode) {
        SettingsStore.getInstance(appContext).selectionMode = mode.ordinal
    }

    /**
     * Writes unitIndex, an entry separate from waterUnit. getUnitType, currentUnitIndex and the
     * other water-unit readers do not see this value.
     */
    fun setUnitIndex(index: Int) {
        SettingsStore.getInstance(appContext).unitIndex = index
    }

    /** The water unit (0 ml, 1 fl oz), as the water goal picker reads it. */
    fun getUnitType(): Int = waterUnit

    /**
     * Returns serviceMode. That property's accessors are renamed serviceModeValue on the JVM so
     * they don't clash with this function. The property stores the ordinal, so writing the second
     * constant saves 1, which reads back as that constant only while the enum order stays the
     * same.
     */
    fun getServiceMode(): ServiceMode = serviceMode

    /**
     * Reads drinkReminderEnabled. The property's JVM getter is getDrinkReminderEnabled, so this
     * is-named function does not clash with it.
     */
    fun isDrinkReminderEnabled(): Boolean = drinkReminderEnabled

    /**
     * Returns the Long entry without narrowing, unlike interval. The property getter was renamed
     * on the JVM so this function could take this name.
     */
    fun getReminderInterval(): Long = reminderInterval

    // Records the current time under the given key in the change store.
    fun logEvent(key: String) {
        // Called by every tracked writer after its store write. LongPrefStore is looked up through
        // the application context on each call. The stamp is wall-clock time, so it moves if the
        // device clock is changed.
        LongPrefStore.getInstance(appContext).record(System.currentTimeMillis(), key)
    }

    companion object {
        /**
         * Volatile so that a thread reading a non-null instance outside the lock also sees the
         * fully built object.
         */
        @Volatile
        private var instance: Settings2? = null

        /**
         * Gives Java code a static field holding the companion object; inside the companion, this
         * is the companion itself.
         */
        @JvmField
        val companion: Companion = this

        /**
         * Double-checked locking. Once an instance exists, the fast path returns it without
         * locking. Otherwise the lock is taken and instance is checked again, so concurrent first
         * callers build only one Settings2. Only the first caller's context is used; later
         * contexts are ignored.
         */
        fun getInstance(context: Context): Settings2 {
            // The volatile field is read once into a local, so the null check and the returned
            // value come from the same read.
            var INSTANCE = instance
            return INSTANCE ?: synchronized(this) {
                // Re-read under the lock, because another thread may have built the instance while
                // this one waited.
                INSTANCE = instance
                // apply stores the new object in instance before it is returned. The
                // return@synchronized leaves only the lock block, handing the value to the outer
                // return.
                return@synchronized INSTANCE ?: Settings2(context).apply { instance = this }
            }
        }

        /**
         * Short alias of getInstance with the same first-caller rule for the context.
         */
        fun get(context: Context): Settings2 = getInstance(context)
    }
}
