/*
 * Runs a screen with three switches that turn the breakfast, lunch and dinner reminder flags in
 * Settings2 on and off. A tap goes through checkReminderPermission, and its callback flips the
 * flag only when it gets true. When permission is not yet given, the meal type is kept in
 * pendingReminder, and onResume turns that reminder on once both permission checks pass.
 * refreshSwitches draws each switch from those checks and the stored flag, then calls
 * ReminderIntents.refresh. pendingReminder is saved to the instance bundle as its int value, with
 * -1 for none, so it survives recreation.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import app.alarm.ExactAlarmUtils
import android.os.Bundle
import app.binding.ImageItemBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton
import app.model.ui.CupType
import app.dispatch.PermissionChecker
import app.prefs.ReminderIntents
import app.prefs.Settings2
import strings.StringDecoder
import app.util2.NotificationPermission

class NotificationsActivity : BaseActivity<BaseViewModel, ImageItemBinding>() {

    /**
     * These are set in onBound; reading them before that throws, since they are lateinit.
     */
    lateinit var breakfastSwitch: SwitchButton
    lateinit var lunchSwitch: SwitchButton
    lateinit var dinnerSwitch: SwitchButton

    // Reminder waiting for the permissions to be granted in the system settings
    var pendingReminder: CupType? = null

    /**
     * Each handler calls refreshSwitches whether or not access was granted, so a refused request
     * leaves the switch showing the stored state.
     */
    override fun onBound() {
        binding?.iconView?.setOnClickListener { finish() }
        breakfastSwitch = findViewById(R.id.sb_logging_breaskfast)
        lunchSwitch = findViewById(R.id.sb_logging_lunch)
        dinnerSwitch = findViewById(R.id.sb_logging_dinner)

        breakfastSwitch.setOnClickListener {
            checkReminderPermission(CupType.BREAKFAST) { granted ->
                if (granted) {
                    val settings = Settings2.getInstance(this)
                    // A reminder that is already on passes the check at once, so tapping it turns
                    // it off without any permission request.
                    settings.breakfastReminderEnabled = !settings.breakfastReminderEnabled
                }
                refreshSwitches()
            }
        }
        lunchSwitch.setOnClickListener {
            checkReminderPermission(CupType.LUNCH) { granted ->
                if (granted) {
                    val settings = Settings2.getInstance(this)
                    settings.lunchReminderEnabled = !settings.lunchReminderEnabled
                }
                refreshSwitches()
            }
        }
        dinnerSwitch.setOnClickListener {
            checkReminderPermission(CupType.DINNER) { granted ->
                if (granted) {
                    val settings = Settings2.getInstance(this)
                    settings.dinnerReminderEnabled = !settings.dinnerReminderEnabled
                }
                refreshSwitches()
            }
        }
        refreshSwitches()
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onResume() {
        super.onResume()
        // If the user comes back without granting both, pendingReminder is kept and checked again
        // on the next resume.
        if (ExactAlarmUtils.canScheduleExactAlarms2(this) && PermissionChecker(this).isGranted()) {
            pendingReminder?.let { type ->
                enableReminder(type)
                // Cleared after use so a later resume cannot turn the reminder back on after the
                // user has turned it off.
                pendingReminder = null
            }
        }
        refreshSwitches()
    }

    /**
     * Reports through the callback before returning. Because of &&, ensureBackgroundPermission
     * runs only when requestExactAlarmPermission returned true. Meal types outside the three count
     * as not enabled.
     */
    fun checkReminderPermission(type: CupType, callback: (Boolean) -> Unit) {
        val isEnabled = when (type) {
            CupType.BREAKFAST -> Settings2.getInstance(this).breakfastReminderEnabled
            CupType.LUNCH -> Settings2.getInstance(this).lunchReminderEnabled
            CupType.DINNER -> Settings2.getInstance(this).dinnerReminderEnabled
            else -> false
        }
        if (isEnabled) {
            callback(true)
            return
        }

        if (ExactAlarmUtils.requestExactAlarmPermission(this) && NotificationPermission.ensureBackgroundPermission(this)) {
            callback(true)
            return
        }

        // The callback, and the refresh inside it, runs before the type is stored as pending.
        callback(false)
        pendingReminder = type
    }

    fun refreshSwitches() {
        // A flag can stay true while the switch shows off. For example, with
        // breakfastReminderEnabled true but exact alarms no longer allowed, canSchedule is false
        // and the breakfast switch is drawn unchecked.
        val canSchedule = ExactAlarmUtils.canScheduleExactAlarms2(this) && PermissionChecker(this).isGranted()
        breakfastSwitch.setCheckedImmediatelyNoEvent(canSchedule && Settings2.getInstance(this).breakfastReminderEnabled)
        lunchSwitch.setCheckedImmediatelyNoEvent(canSchedule && Settings2.getInstance(this).lunchReminderEnabled)
        dinnerSwitch.setCheckedImmediatelyNoEvent(canSchedule && Settings2.getInstance(this).dinnerReminderEnabled)
        // Runs on every redraw, so scheduled reminders are rebuilt from the current flags.
        ReminderIntents.refresh(this)
    }

    /**
     * Sets the flag to true instead of toggling it, so a pending reminder ends up on whatever its
     * earlier state was; other types change nothing.
     */
    private fun enableReminder(type: CupType) {
        when (type) {
            CupType.BREAKFAST -> Settings2.getInstance(this).breakfastReminderEnabled = true
            CupType.LUNCH -> Settings2.getInstance(this).lunchReminderEnabled = true
            CupType.DINNER -> Settings2.getInstance(this).dinnerReminderEnabled = true
            else -> return
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_notifications

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so the value is in place before the base class starts
        // its setup.
        pendingReminder = if (savedInstanceState != null) {
            CupType.fromValue(savedInstanceState.getInt(StringDecoder.decode("", ""), -1))
        } else {
            null
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // -1 is written when nothing is pending.
        outState.putInt(StringDecoder.decode("", ""), pendingReminder?.value ?: -1)
    }
}
