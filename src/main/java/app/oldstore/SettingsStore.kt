/*
 * Keeps the app's saved settings as Kotlin properties on one shared object. Each property is
 * handed to a typed store (string, boolean, int, long or float) along with a decoded key and a
 * default value. StoreContext supplies the context and the dataStore that reload and legacyStore
 * reach directly. Several properties and getters hold no value of their own and forward to another
 * property, so one stored entry can appear under several names; stepCounterEnabled, for example,
 * reads the negation of stepCountingPaused. Callers obtain the object through getInstance, get or
 * instance, which all return the same lazily built instance tied to the application context.
 */
package app.oldstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.prefs.AppSettings
import app.util2.WeightUnits
import datastore.BooleanStore
import datastore.FloatStore
import datastore.IntStore
import datastore.LongStore
import datastore.StoreContext
import datastore.StringStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import strings.StringDecoder

/**
 * Extends StoreContext with the caller's context and a decoded string. All delegates below are
 * created while the constructor runs, in declaration order, so a default expression such as
 * WeightUnits.isImperialCountry() is evaluated once per instance.
 */
class SettingsStore(context: Context) : StoreContext(context, StringDecoder.decode("", "")) {
    /**
     * A property declared val has no setter here, so this class only reads it. A var can be
     * written by any holder of the shared instance.
     */
    val firstString: String by StringStore(StringDecoder.decode("", ""), "")
    val secondString: String by StringStore(StringDecoder.decode("", ""), "")
    val thirdString: String by StringStore(StringDecoder.decode("", ""), "")
    /**
     * These flags default to true, so they read as on before anything is stored for them.
     */
    var firstFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var secondFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var thirdFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var fourthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var fifthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var sixthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var seventhFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var eighthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    // The IAP debug screen's switch (IapDebugActivity, ToggleListener); the purchase check stays the billing code's.
    var iapDebugFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /**
     * Defaults to -1, so reading -1 means either that nothing is stored yet or that -1 itself was
     * stored; this property alone cannot tell the two apart.
     */
    val firstInt: Int by IntStore(StringDecoder.decode("", ""), -1)
    val secondInt: Int by IntStore(StringDecoder.decode("", ""), -1)
    val firstLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val thirdInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    /**
     * The default is whatever WeightUnits.isImperialCountry() returns when this instance is built.
     * The instance is shared and never replaced, so later calls do not re-evaluate it. ninthInt
     * and seventeenthInt take their defaults from the same call.
     */
    val fourthInt: Int by IntStore(StringDecoder.decode("", ""), WeightUnits.isImperialCountry())
    val firstFloat: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    val secondFloat: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    val thirdFloat: Float by FloatStore(StringDecoder.decode("", ""), -1f)
    val fifthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    val fourthString: String by StringStore(StringDecoder.decode("", ""), "")
    val fifthString: String by StringStore(StringDecoder.decode("", ""), "")
    val sixthString: String by StringStore(StringDecoder.decode("", ""), "")
    val fourthFloat: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    val sixthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    val seventhInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    /**
     * Unlike the other strings, this default is itself produced by StringDecoder rather than
     * written as a literal.
     */
    val seventhString: String by StringStore(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    val eighthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    var ninthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var tenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val ninthInt: Int by IntStore(StringDecoder.decode("", ""), WeightUnits.isImperialCountry())
    /**
     * This default of 8, together with twelfthInt's 22, equals the defaults of startHour and
     * endHour further down.
     */
    val tenthInt: Int by IntStore(StringDecoder.decode("", ""), 8)
    val eleventhInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    val twelfthInt: Int by IntStore(StringDecoder.decode("", ""), 22)
    val thirteenthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    /**
     * Same default value as reminderInterval, but held here as an Int rather than a Long.
     */
    val fourteenthInt: Int by IntStore(StringDecoder.decode("", ""), 3600000)
    var eleventhFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val fifteenthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    var twelfthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val secondLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val sixteenthInt: Int by IntStore(StringDecoder.decode("", ""), 1)
    val eighthString: String by StringStore(StringDecoder.decode("", ""), "")
    val seventeenthInt: Int by IntStore(StringDecoder.decode("", ""), WeightUnits.isImperialCountry())
    val thirdLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val fourthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val fifthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val sixthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val eighteenthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    val seventhLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val eighthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    var thirteenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val ninthString: String by StringStore(StringDecoder.decode("", ""), "")
    val nineteenthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    var fourteenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val twentiethInt: Int by IntStore(StringDecoder.decode("", ""), 8000)
    /**
     * One of the few writable longs in this block, and its default is -1 rather than 0.
     */
    var ninthLong: Long by LongStore(StringDecoder.decode("", ""), -1)
    val fifteenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val sixteenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val seventeenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val twentyFirstInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    val tenthString: String by StringStore(StringDecoder.decode("", ""), "")
    val eighteenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val tenthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val eleventhLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val eleventhString: String by StringStore(StringDecoder.decode("", ""), "")
    val twelfthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val twelfthString: String by StringStore(StringDecoder.decode("", ""), "")
    val twentySecondInt: Int by IntStore(StringDecoder.decode("", ""), -1)
    val nineteenthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val twentiethFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val twentyThirdInt: Int by IntStore(StringDecoder.decode("", ""), -1)
    val thirteenthString: String by StringStore(StringDecoder.decode("", ""), "")
    val twentyFirstFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val fourteenthString: String by StringStore(StringDecoder.decode("", ""), "")
    val twentySecondFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val twentyThirdFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val twentyFourthInt: Int by IntStore(StringDecoder.decode("", ""), 0)
    val twentyFourthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    val thirteenthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val fourteenthLong: Long by LongStore(StringDecoder.decode("", ""), 0)
    val twentyFifthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val twentySixthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var twentySeventhFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var twentyEighthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val twentyNinthFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val fifteenthString: String by StringStore(StringDecoder.decode("", ""), "")
    val thirtiethFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val thirtyFirstFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    val thirtySecondFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /**
     * Starts true; clearThirtyThirdFlag is the method here that sets it to false.
     */
    var thirtyThirdFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), true)

    // The values Settings2 reads and writes under its own names.
    var firstTrackedFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var secondTrackedFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var thirdTrackedFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var firstNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var secondNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var thirdNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var fourthNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var fifthNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var sixthNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var firstTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var secondTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var thirdTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var fourthTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var fifthTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var sixthTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var seventhTrackedNumber: Int by IntStore(StringDecoder.decode("", ""), 0)
    var firstText: String by StringStore(StringDecoder.decode("", ""), "")
    var secondText: String by StringStore(StringDecoder.decode("", ""), "")
    var firstLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var secondLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var thirdLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var fourthLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var fifthLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var sixthLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var seventhLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)
    var eighthLongValue: Long by LongStore(StringDecoder.decode("", ""), 0)

    /**
     * Read through isEnabled(). Because the default is true, the budget counts as enabled until
     * something stores false.
     */
    var calorieBudgetEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    /**
     * Backing entry for firstOpenLogged, hasLoggedFirstOpen and isFlagV0, so writing through any
     * of those aliases writes this one value.
     */
    var flagV0: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    /** The chosen clock, by TimeFormat name; empty follows the system. */
    var timeFormatName: String by StringStore(StringDecoder.decode("", ""), "")

    /** The weight the user started from, in kg; 0 until set. */
    var startWeight: Float by FloatStore(StringDecoder.decode("", ""), 0f)

    /**
     * The breakfast and lunch switches default on, while the drink switch defaults off.
     */
    var breakfastReminderEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var lunchReminderEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var drinkReminderEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /**
     * The start and last times default to 0 until written. The interval's default matches
     * fourteenthInt above.
     */
    var reminderStartTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var reminderInterval: Long by LongStore(StringDecoder.decode("", ""), 3600000)
    var lastReminderTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    /** The water unit: 0 ml, 1 fl oz. */
    var waterUnit: Int by IntStore(StringDecoder.decode("", ""), 0)
    /** The water goal's settings as JSON, "" while none. */
    var waterGoalJson: String by StringStore(StringDecoder.decode("", ""), "")
    /** The chosen step-goal ids, a delimited list. */
    var stepGoalIds: String by StringStore(StringDecoder.decode("", ""), "")
    /**
     * Also reached as metric_change, so clearing either name clears this one entry; it defaults to
     * true.
     */
    var metricEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var enabledFlag: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /** Comma list of selected ids. */
    var selectedIds: String by StringStore(StringDecoder.decode("", ""), "")
    var textG: String by StringStore(StringDecoder.decode("", ""), "")
    var activityPermissionGranted: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var stepDialogShown: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    var counterSetting: Int by IntStore(StringDecoder.decode("", ""), 0)
    var intSetting: Int by IntStore(StringDecoder.decode("", ""), 0)
    var selectionMode: Int by IntStore(StringDecoder.decode("", ""), 0)
    var unitIndex: Int by IntStore(StringDecoder.decode("", ""), 0)

    /** How often the app was opened (the rate guide shows at 1, 5 and 10). */
    var launchCount: Int by IntStore(StringDecoder.decode("", ""), 0)
    /** The meal time last handled on the main page. */
    var lastHandledTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    /** The main screen's first open: the launcher's returning-user flag (flagV0), one setting. */
    var firstOpenLogged: Boolean
        get() = flagV0
        set(value) { flagV0 = value }
    /** The step counter's one pause flag (stepCountingPaused) under the name the main screen reads it by. */
    var stepServiceDisabled: Boolean
        get() = stepCountingPaused
        set(value) { stepCountingPaused = value }
    /**
     * Defaults to true, the opposite of notificationAsked. notificationAsked starts false and is
     * set only by markNotificationDenied within this class.
     */
    var firstNotificationRequest: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    /** Whether the notification permission was asked and denied once. */
    var notificationAsked: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    var rated: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var rateShownCount: Int by IntStore(StringDecoder.decode("", ""), 0)
    var mealReminderOn: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var waterReminderOn: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var weightReminderOn: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var alarmEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var soundEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var vibrationEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /**
     * alarmInterval through alarmMode all default to 0, so an alarm read before any write has
     * hour, minute and second all at 0.
     */
    var alarmInterval: Int by IntStore(StringDecoder.decode("", ""), 0)
    var alarmHour: Int by IntStore(StringDecoder.decode("", ""), 0)
    var alarmMinute: Int by IntStore(StringDecoder.decode("", ""), 0)
    var alarmSecond: Int by IntStore(StringDecoder.decode("", ""), 0)
    var alarmMode: Int by IntStore(StringDecoder.decode("", ""), 0)
    var profileJson: String by StringStore(StringDecoder.decode("", ""), "")

    /** The water reminder: its switch, quiet hours, pop-up and sound state, and the water page's settings. */
    var reminderEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /**
     * With the defaults, the quiet-hours window runs from startHour:startMinute 8:00 to
     * endHour:endMinute 22:00.
     */
    var startHour: Int by IntStore(StringDecoder.decode("", ""), 8)
    var startMinute: Int by IntStore(StringDecoder.decode("", ""), 0)
    var endHour: Int by IntStore(StringDecoder.decode("", ""), 22)
    var endMinute: Int by IntStore(StringDecoder.decode("", ""), 0)
    var snoozeTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var skippedReminderTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var lastNotifiedTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var lastCheckedTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var lastPopupTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var popupCount: Int by IntStore(StringDecoder.decode("", ""), 0)
    var popupEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var skipQuietCheck: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var soundMode: Int by IntStore(StringDecoder.decode("", ""), 0)
    /**
     * Starts true, unlike the other water-page flags beside it, which start false.
     */
    var waterSettingNew: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var exactAlarmRemindCount: Int by IntStore(StringDecoder.decode("", ""), 0)
    var waterAnimDelayed: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var showWaterSetPoint: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /**
     * Both preset versions stay at 0 until a version is stored.
     */
    var presetDbVersion: Int by IntStore(StringDecoder.decode("", ""), 0)
    var presetSportsVersion: Int by IntStore(StringDecoder.decode("", ""), 0)
    var googleFitEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var dateFormatType: Int by IntStore(StringDecoder.decode("", ""), 0)

    /** The step counter's one pause flag (written by StepHelper.setStepCounting), read as the switch too; the step pages' one-time tips. */
    var stepCounterEnabled: Boolean
        get() = !stepCountingPaused
        set(value) { stepCountingPaused = !value }
    /**
     * The only stored entry behind all the step-counter accessors. stepCounterEnabled and
     * stepCountEnabled read its negation, while stepServiceDisabled and isStepCountingPaused read
     * it as is. For example, setting stepCountEnabled = false stores true here, after which
     * isStepCounterEnabled() returns false and isStepServiceDisabled() returns true. It is
     * declared after stepCounterEnabled, which is fine because that accessor reads it only when
     * called, not during construction.
     */
    var stepCountingPaused: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var stepPermissionTipShown: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var permissionRationaleShown: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var protectedDialogShown: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var protectedPermissionClicked: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    /** The weight entered first (kg), the last cloud backup's time and the permission result cache (JSON). */
    var initialWeight: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    var lastBackupTime: Long by LongStore(StringDecoder.decode("", ""), 0)
    var permissionJsonCache: String by StringStore(StringDecoder.decode("", ""), "")

    /**
     * Forwards to stepCounterEnabled, which negates stepCountingPaused, so this is the same
     * inversion reached one step further.
     */
    var stepCountEnabled: Boolean
        get() = stepCounterEnabled
        set(value) { stepCounterEnabled = value }

    /**
     * Returns the same value as stepCounterEnabled and stepCountEnabled.
     */
    fun isStepCounterEnabled(): Boolean = stepCounterEnabled

    /**
     * Returns the raw pause flag, always equal to isStepServiceDisabled().
     */
    fun isStepCountingPaused(): Boolean = stepCountingPaused

    /**
     * Returns permissionJsonCache unchanged, which is "" until something is stored.
     */
    fun getJsonCache(): String = permissionJsonCache

    /** The step goal the user set ("<tab>-<steps>"), the same text as the step-goal ids. */
    var stepsGoals: String
        get() = stepGoalIds
        set(value) { stepGoalIds = value }

    /**
     * Returns the same text as stepsGoals and getTextL0.
     */
    fun getGoalText(): String = stepGoalIds

    /**
     * Returns false while stepGoalIds still holds its empty default. Any non-empty text counts as
     * a goal, whether or not it follows the "<tab>-<steps>" form.
     */
    fun hasStepGoal(): Boolean = stepGoalIds.isNotEmpty()

    /** The notification page's three toggles. */
    var notificationToggleC: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var notificationToggleD: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var notificationToggleE: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var serviceMode: Int by IntStore(StringDecoder.decode("", ""), 0)
    var stepGoalDialogOpened: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    var lastLocationJson: String by StringStore(StringDecoder.decode("", ""), "")
    /**
     * Written separately from lastLocationJson; nothing in this class keeps the two entries in
     * step.
     */
    var lastLocationTime: Long by LongStore(StringDecoder.decode("", ""), 0L)

    /**
     * Reads flagV0 through firstOpenLogged, so it always matches isFlagV0().
     */
    fun hasLoggedFirstOpen(): Boolean = firstOpenLogged

    /**
     * Reads stepCountingPaused through stepServiceDisabled, so it is always the negation of
     * isStepCounterEnabled().
     */
    fun isStepServiceDisabled(): Boolean = stepServiceDisabled

    /** The report page's metric flag (metricEnabled) under the name HealthReportActivity clears it by. */
    var metric_change: Boolean
        get() = metricEnabled
        set(value) { metricEnabled = value }

    /**
     * Only ever sets notificationAsked to true; no method in this class sets it back to false.
     */
    fun markNotificationDenied() {
        notificationAsked = true
    }

    /** Notifications are allowed (the turn-on dialog's permission granted, or not needed below API 33). */
    fun enableNotifications() {
        secondFlag = true // Settings2.notificationFlag
    }

    /**
     * Same effect as enableNotifications: it sets secondFlag to true, and repeating the call
     * changes nothing more.
     */
    fun onPermissionGranted() = enableNotifications()

    /** The user's current weight in kg. */
    fun currentWeight(): Float = AppSettings.getInstance(context).getCurrentWeight(true)

    /**
     * Another reader of stepGoalIds, identical to getGoalText.
     */
    fun getTextL0(): String = stepGoalIds

    /** Reads the stored values once more from the file. */
    fun reload() {
        // Blocks the calling thread until the dataStore's data flow emits its current snapshot,
        // then discards that snapshot. Nothing in this method copies values into the properties.
        runBlocking { dataStore.data.first() }
    }

    /** The dinner reminder's switch. */
    var flagN: Boolean by BooleanStore(StringDecoder.decode("", ""), true)

    /** Whether the day's calorie budget is written to the day-calorie table. */
    fun isEnabled(): Boolean = calorieBudgetEnabled

    /**
     * Returns the same value as hasLoggedFirstOpen() and firstOpenLogged.
     */
    fun isFlagV0(): Boolean = flagV0

    /** Whether the old preferences file still waits to be moved into this store. */
    var flagP0: Boolean by BooleanStore(StringDecoder.decode("", ""), true)

    /**
     * Returns true until clearFlagP0 runs, because the stored default is true.
     */
    fun isFlagP0(): Boolean = flagP0

    /**
     * Only sets the flag to false. No method in this class sets flagP0 back to true, though the
     * var itself can still be assigned.
     */
    fun clearFlagP0() {
        flagP0 = false
    }

    /** This store's file, which the old store's values are moved into. */
    val legacyStore: Lazy<DataStore<Preferences>?> = lazy { dataStore }

    /**
     * Sets thirtyThirdFlag to false, the opposite of its true default.
     */
    fun clearThirtyThirdFlag() {
        thirtyThirdFlag = false
    }

    /**
     * Sets twentySeventhFlag to true; it starts false.
     */
    fun enableTwentySeventhFlag() {
        twentySeventhFlag = true
    }

    /**
     * Holds the single shared SettingsStore for the process, created on first request and never
     * replaced.
     */
    companion object {
        @Volatile
        private var instance: SettingsStore? = null

        // Double-checked creation of the shared instance, bound to the application context.
        fun getInstance(context: Context): SettingsStore {
            // The fast path reads instance without locking. A caller locks the companion object
            // only when it finds instance still null.
            return instance ?: synchronized(this) {
                // Second check inside the lock: if two threads both saw null, the one that enters
                // second finds the instance the first one created and returns it, so only one is
                // built. The application context is stored instead of the caller's, so a passed
                // Activity is not kept. A different context passed on a later call is ignored.
                instance ?: SettingsStore(context.applicationContext).also { instance = it }
            }
        }

        /**
         * Same as getInstance, returning the one shared instance.
         */
        fun get(context: Context): SettingsStore = getInstance(context)

        /**
         * Same as getInstance, under another name.
         */
        fun instance(context: Context): SettingsStore = getInstance(context)
    }
}
