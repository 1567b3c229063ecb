/*
 * Shows and edits the water-drinking settings: daily goal, units, the reminder switch with its
 * start, end and interval times, and a list of drink records. Views are looked up in onCreate,
 * filled from Settings2 and AppSettings, and each row hands its click to a listener object built
 * with this activity and a number. The launch mode, read once from the intent, decides which parts
 * of the layout stay visible. Record edits go through saveRecord, a NumberPickerFragment and
 * derivedSaveLambda, which writes the unit choice to the settings before the record is saved
 * through WaterHistoryRepository. syncState runs on create and on every resume to match the switch
 * to the current exact-alarm permission.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.clicks.ActionClickListener
import app.alarm.ExactAlarmUtils
import app.binding.RelativeRowsBinding
import app.callback.ActionClickListener as ClickCallback
import app.callback.EventObserver
import app.collections.ListIndexFinder
import app.dialogs.NumberPickerFragment
import app.ui.callback.DispatchingClickListener
import app.drink.DrinkStats
import app.water.listeners.ReminderSwitchListener
import app.water.listeners.WaterGoalSaveAction
import app.water.listeners.WaterSettingsRecordHandler
import app.model.ui.CupType
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.Settings2
import ui.UnitsClickListener
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import app.util2.NumericUtils
import app.util2.ServiceLocator
import app.click.ClickDispatcher3
import app.click.ClickDispatcher as ClickForwarder
import app.click.ClickRouter

import common.CollectionUtils

import com.jeremyliao.liveeventbus.LiveEventBus

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton

import app.weightchart.CupPicker

import strings.StringDecoder

import viewmodel.WaterSettingViewModel

class WaterSettingActivity :
    BaseActivity<WaterSettingViewModel, RelativeRowsBinding>(),
    CupPicker.CupPickerListener {

    companion object {

        val EXTRA_MODE = StringDecoder.decode("", "")

        /** Opens the screen; modes 2 and 3 hide parts of the layout. */
        fun start(mode: Int, time: Long, activity: BaseActivity<*, *>) {
            if (mode == 1 || mode == 3) {
                val d = Settings2.getInstance(activity)
                d.isWaterSettingNew = false
            }
            val intent = Intent(activity, WaterSettingActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), mode)
            intent.putExtra(StringDecoder.decode("", ""), time)
            activity.startActivity(intent)
        }
    }


    lateinit var topLayout: View
    lateinit var secondTopLayout: View
    lateinit var titleView: TextView
    lateinit var notificationSwitch: SwitchButton
    lateinit var notificationLayout: View

    var cupAdapter: CupPicker? = null
    /**
     * Reminder state waiting on the exact-alarm permission; it survives recreation through
     * onSaveInstanceState and is read back in onCreate, with -1 standing for none.
     */
    var pendingState: CupType? = null

    lateinit var goalView: TextView
    lateinit var unitsView: TextView
    lateinit var startTimeView: TextView
    lateinit var endTimeView: TextView
    lateinit var intervalView: TextView
    lateinit var cupList: RecyclerView
    var selectedIndex = 0
    /**
     * Reminder interval choices in minutes; selectedIndex points into this array and labels holds
     * one display string per entry in the same order.
     */
    val options = arrayOf(30, 60, 90, 120)
    val labels = ArrayList<String>()
    /**
     * Cached copies of the values shown by updateIntervalText and updateTimeTexts, refreshed from
     * Settings2 each time those run.
     */
    var intervalMinutes = 0
    var startHour = 0
    var startMinute = 0
    var endHour = 0
    var endMinute = 0
    var mode = 1

    /**
     * Read lazily, so the intent is only touched once queryRecord first needs the value; a missing
     * extra gives -1.
     */
    private val recordTimeMillis = lazy {
        intent.getLongExtra(StringDecoder.decode("", ""), -1)
    }

    init {
        // Registered in the constructor with this activity as lifecycle owner, so events are
        // delivered only while its lifecycle allows and the observer goes away with it.
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, EventObserver(this, 4))
    }

    override fun getLayoutId() = R.layout.activity_water_setting

    override fun getViewModelClass() = WaterSettingViewModel::class.java

    /**
     * Any pass that finds exact alarms allowed resets the prompt counter. A pending DEFAULT state
     * is completed only then: the reminder state is stored, the next reminder is scheduled, and
     * the pending value is cleared so it runs once. The switch is always set from the current
     * exact-alarm setting.
     */
    fun syncState() {
        if (ExactAlarmUtils.canScheduleExactAlarms2(this)) {
            Settings2.getInstance(this).exactAlarmPromptCount = 0
        }
        pendingState?.let {
            if (it == CupType.DEFAULT && ExactAlarmUtils.canScheduleExactAlarms2(this)) {
                Settings2.getInstance(this).reminderState = 2
                ServiceLocator.getInstance(this).getService().scheduleNextReminder()
                pendingState = null
            }
        }

        notificationSwitch.isChecked = ExactAlarmUtils.isExactAlarmEnabled(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so the pending state is already present by the time
        // syncState runs later in this method.
        pendingState =
            savedInstanceState?.getInt(StringDecoder.decode("", ""), -1)?.let { CupType.fromValue(it) }
        super.onCreate(savedInstanceState)
        mode = intent.getIntExtra(EXTRA_MODE, 1)

        titleView = findViewById(R.id.tv_title)
        topLayout = findViewById(R.id.ll_water_setting_top)
        secondTopLayout = findViewById(R.id.ll_water_setting_top_2)
        notificationSwitch = findViewById(R.id.sc_notification)
        notificationLayout = findViewById(R.id.ll_notification)
        goalView = findViewById(R.id.tv_goal)
        unitsView = findViewById(R.id.tv_units)
        startTimeView = findViewById(R.id.tv_start_time)
        endTimeView = findViewById(R.id.tv_end_time)
        intervalView = findViewById(R.id.tv_interval)
        cupList = findViewById(R.id.rcv_cup)
        val adLayout = findViewById<LinearLayout>(R.id.ll_ad_layout)
        findViewById<View>(R.id.iv_close)
            .setOnClickListener(ActionClickListener(this, 28))
        findViewById<View>(R.id.rl_drinking_widget)
            .setOnClickListener(DispatchingClickListener(this, 26))
        findViewById<View>(R.id.rl_notification_start)
            .setOnClickListener(ClickDispatcher3(this, 26))
        findViewById<View>(R.id.rl_notification_end)
            .setOnClickListener(ClickRouter(this, 25))
        // Builds one label per interval option, choosing between two format strings depending on
        // whether the formatted hours text equals a decoded constant.
        for (minutes in options) {
            val formatted = NumericUtils.formatHours(this, minutes)
            val format =
                if (formatted == StringDecoder.decode("", "")) getString(
                    2131821660,
                    formatted
                ) else getString(
                    2131822281,
                    formatted
                )
            labels.add(format)
        }
        findViewById<View>(R.id.rl_notification_interval)
            .setOnClickListener(ClickCallback(this, 23))
        val goal = findViewById<View>(R.id.rl_goal)
        goal.setOnClickListener(ClickForwarder(this, 22))
        val unit2 = findViewById<View>(R.id.rl_units)
        unit2.setOnClickListener(UnitsClickListener(this, 1))

        // Bottom padding converts dp to px with rounding: at density 3.0, 10dp gives 30.5 → 30 px
        // and 18dp gives 54.5 → 54 px. The no-event setter keeps this start-up state from reaching
        // any change listener.
        if (ExactAlarmUtils.isExactAlarmEnabled(this)) {
            notificationSwitch.setCheckedImmediatelyNoEvent(true)
            topLayout.setPaddingRelative(
                topLayout.paddingStart,
                topLayout.paddingTop,
                topLayout.paddingEnd,
                ((10 * resources.displayMetrics.density) + 0.5).toInt()
            )
            notificationLayout.visibility = View.VISIBLE
        } else {
            notificationSwitch.setCheckedImmediatelyNoEvent(false)
            topLayout.setPaddingRelative(
                topLayout.paddingStart,
                topLayout.paddingTop,
                topLayout.paddingEnd,
                ((18 * resources.displayMetrics.density) + 0.5).toInt()
            )
            notificationLayout.visibility = View.GONE
        }
        // Mode 2 hides everything but the bottom row, which gets a grey background and 8dp side
        // padding; mode 3 hides only the second top block and the cup list.
        if (mode == 2) {
            secondTopLayout.visibility = View.GONE
            topLayout.visibility = View.GONE
            binding?.rightContainer?.visibility = View.GONE
            binding?.topRow?.visibility = View.GONE
            binding?.middleRow?.visibility = View.GONE
            binding?.leftContainer?.visibility = View.GONE
            (binding?.bottomRow)?.apply {
                setBackgroundColor(this@WaterSettingActivity.getColor(R.color.gray_F6F6F6))
                setPadding(
                    ((this@WaterSettingActivity.resources.displayMetrics.density * 8) + 0.5).toInt(),
                    paddingTop,
                    ((this@WaterSettingActivity.resources.displayMetrics.density * 8) + 0.5).toInt(),
                    paddingBottom
                )
            }
            titleView.text = getString(2131820745)
        } else if (mode == 3) {
            secondTopLayout.visibility = View.GONE
            cupList.visibility = View.GONE
            titleView.text = getString(2131820893)
        }

        updateTimeTexts()
        syncState()
        // Attached only after syncState has already set isChecked, so that start-up change does
        // not reach ReminderSwitchListener.
        notificationSwitch.setOnCheckedChangeListener(ReminderSwitchListener(this))
        // The stored interval is in milliseconds; 5,400,000 / 60 / 1000 = 90, found at index 2. A
        // negative result falls back to index 0, the 30-minute option.
        selectedIndex = ListIndexFinder.findIndex(Settings2.getInstance(this).reminderInterval / 60 / 1000, options)
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        updateIntervalText()
        queryRecord(WaterSettingsRecordHandler(this))

    }


    fun saveRecord(record: DrinkStats) {
        val drinkUnit =
            AppSettings.getInstance(this).mode
        var ml = record.waterMl
        // Show the amount in the current unit system
        if (drinkUnit == UnitSystem2.METRIC && record.teaCups != 0) {
            ml = CollectionUtils.toMetric(ml)
        } else if (drinkUnit == UnitSystem2.IMPERIAL && record.teaCups != 1) {
            ml = CollectionUtils.toImperial(ml)
        }
        NumberPickerFragment(ml, true, { v, u ->
            derivedSaveLambda(v, u, record)
        }).show(supportFragmentManager, StringDecoder.decode("", ""))
    }

    fun queryRecord(callback: (WaterHistoryRepository.WaterDataVo) -> Unit) {
        val time = recordTimeMillis.value
        // A given time loads the data for that time asynchronously; otherwise the repository's
        // updateWaterDataVo path is used with the same callback.
        if (time >= 0) {
            WaterHistoryRepository.getInstance(this).getOtherWaterDataVoAsync(this, time) {
                callback.invoke(it)
            }
        } else {
            WaterHistoryRepository.getInstance(this).updateWaterDataVo(this, false, callback)
        }

    }

    override fun deleteRecord(record: DrinkStats) {
        // Passes a record with an empty follow-up action, so nothing like the sync action used
        // after an edit runs here.
        WaterHistoryRepository.getInstance(this).updateWaterDataVo(
            this,
            false,
            WaterGoalSaveAction(this, record, {}))
    }

    override fun onRecordEdited(record: DrinkStats) {
        saveRecord(record)
    }

    override fun onAddRecord() {
        // A new record gets the current time and the current volumeSystem, then goes through the
        // same picker and save path as an edit.
        val record = DrinkStats(
            5L,
            Settings2.getInstance(this).volumeSystem,
            2,
            1,
            System.currentTimeMillis(),
            64
        )

        saveRecord(record)
    }

    override fun onBackPressed() {
        // Finishes directly without calling super.
        finish()
    }


    override fun onResume() {
        super.onResume()
        // Re-reads the exact-alarm setting each time the screen returns to the front, so the
        // switch matches changes made while it was hidden.
        syncState()
    }

    fun updateIntervalText() {
        // Milliseconds to whole minutes, truncated: 5,400,000 / 60000 = 90. The first string is
        // chosen only when the interval is exactly 60 minutes; 90 / 60.0 = 1.5 takes the second.
        intervalMinutes = (Settings2.getInstance(this).reminderInterval / 60000).toInt()
        val unit = NumericUtils.formatHours(this, intervalMinutes)
        val interval =
            if (intervalMinutes / 60.0f == 1.0f) 2131821197 else 2131821200
        intervalView.text = "$unit ${getString(interval)}"
    }


    private fun derivedSaveLambda(
        value: Int,
        dialogUnit: Int,
        record: DrinkStats
    ) {
        // If the picker's unit differs from the stored mode, volumeSystem is set first (0 metric,
        // 1 imperial). It must be set before teaCups is copied from it below, so that the record
        // carries the unit just chosen.
        val saveUnit = UnitSystem2.fromValue(dialogUnit)
        val d = AppSettings.getInstance(this)
        if (d.mode != saveUnit) {
            when (saveUnit) {
                UnitSystem2.METRIC -> Settings2.getInstance(this).volumeSystem = 0

                UnitSystem2.IMPERIAL -> Settings2.getInstance(this).volumeSystem = 1

                else -> {}
            }
            d.mode = saveUnit
        }
        record.waterMl = value
        record.teaCups = Settings2.getInstance(this).volumeSystem

        if (record.timestamp < 0) {
            record.elapsed = System.currentTimeMillis()
        }
        val syncAction = WaterSettingSyncAction(this@WaterSettingActivity)

        // WaterGoalSaveAction receives the edited record plus a WaterSettingSyncAction as its
        // follow-up.
        WaterHistoryRepository.getInstance(this@WaterSettingActivity).updateWaterDataVo(
            this@WaterSettingActivity,
            false,
            WaterGoalSaveAction(this@WaterSettingActivity, record, syncAction)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the pending state's value, or -1 when none, matching the default read back in
        // onCreate.
        outState.putInt(StringDecoder.decode("", ""), pendingState?.value ?: -1)
    }

    fun updateTimeTexts() {
        startHour = Settings2.getInstance(this).reminderStartHour
        startMinute = Settings2.getInstance(this).reminderStartMinute
        // Hours and minutes are turned into milliseconds only so DateTimeUtils can format them as
        // a time of day.
        startTimeView.text = DateTimeUtils.formatTime(
            CalendarUtils.hoursMinutesToMillis(startHour, startMinute),
            this
        )

        endHour = Settings2.getInstance(this).reminderEndHour
        endMinute = Settings2.getInstance(this).reminderEndMinute
        endTimeView.text = DateTimeUtils.formatTime(
            CalendarUtils.hoursMinutesToMillis(endHour, endMinute),
            this
        )
    }

    /**
     * Inner class so it can read the activity's resources. At density 3.0 spacing is 27 px on top
     * and 27 / 2 = 13 px on each side, so two neighbouring items are 26 px apart.
     */
    inner class CupSpacingDecoration : RecyclerView.ItemDecoration() {
        val spacing = (9 * resources.displayMetrics.density + 0.5).toInt()
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = spacing
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
    }
}
