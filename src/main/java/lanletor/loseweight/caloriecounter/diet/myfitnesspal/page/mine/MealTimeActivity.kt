/*
 * Lets the user set breakfast, lunch and dinner times separately for work days and weekends.
 * onBound wires the six row listeners, looks up the six time views and fills them, and onResume
 * fills them again. A row's handler records the day type and meal in mealType and timeOption and
 * then opens the picker, which reads those two fields to prefill the dialog and to decide which
 * stored slot to overwrite. Saving writes the whole DailyTotals back, posts a ChartPoint on the
 * event bus and reschedules reminders. onCreate also subscribes to a bus event and runs a
 * signature check followed by Guard.verify.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.BaseFastingBinding
import app.callback.ActionClickListener
import app.callback.EventObserver2
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.dialogs.TimeSelectDialog
import fasting.Prefs
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import app.integrity2.SignatureGuard as Guard
import security.IntegrityChecker as Integrity
import app.clicks.ActionClickListener as IndexedClickListener
import app.model2.DailyTotals
import app.model.ui.MealType
import app.model.ui.TimeOption
import app.prefs.AppSettings
import app.prefs.getWeekendTotals
import app.prefs.getWorkDayTotals
import app.prefs.ReminderIntents
import strings.StringDecoder
import app.ui.callback.DispatchingClickListener
import util.ChartPoint
import app.util2.DateTimeUtils
import java.util.Arrays

class MealTimeActivity : BaseActivity<BaseViewModel, BaseFastingBinding>() {

    override fun getLayoutId() = R.layout.activity_meal_time
    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * These are assigned in onBound, and updateTimes, which onResume also calls, reads them, so
     * onBound must have run before any refresh.
     */
    lateinit var workBreakfastTime: TextView
    lateinit var workLunchTime: TextView
    lateinit var workDinnerTime: TextView
    lateinit var weekendBreakfastTime: TextView
    lateinit var weekendLunchTime: TextView
    lateinit var weekendDinnerTime: TextView

    /**
     * These start at work-day breakfast and hold the last selection, which showTimePicker reads
     * when it opens.
     */
    var mealType: MealType = MealType.WORK_DAY
    var timeOption: TimeOption = TimeOption.BREAKFAST

    override fun onBound() {
        // Work Day Breakfast
        findViewById<View>(R.id.ll_work_day_breakfast).setOnClickListener(DispatchingClickListener(this, 20))

        // Work Day Lunch
        findViewById<View>(R.id.ll_work_day_lunch).setOnClickListener(ClickDispatcher3(this, 22))
        // Work Day Dinner
        findViewById<View>(R.id.ll_work_day_dinner).setOnClickListener(ClickRouter(this, 18))

        // Weekend Breakfast
        findViewById<View>(R.id.ll_weekend_breakfast).setOnClickListener(ActionClickListener(this, 18))

        // Weekend Lunch
        findViewById<View>(R.id.ll_weekend_lunch).setOnClickListener(ClickDispatcher(this, 16))
        // Weekend Dinner
        findViewById<View>(R.id.ll_weekend_dinner).setOnClickListener(ClickDispatcher2(this, 25))

        // Work Day Breakfast Time
        workBreakfastTime = findViewById(R.id.tv_work_day_breakfast_time)

        // Work Day Lunch Time
        workLunchTime = findViewById(R.id.tv_work_day_lunch_time)

        // Work Day Dinner Time
        workDinnerTime = findViewById(R.id.tv_work_day_dinner_time)

        // Weekend Breakfast Time
        weekendBreakfastTime = findViewById(R.id.tv_weekend_breakfast_time)

        // Weekend Lunch Time
        weekendLunchTime = findViewById(R.id.tv_weekend_lunch_time)

        // Weekend Dinner Time
        weekendDinnerTime = findViewById(R.id.tv_weekend_dinner_time)

        // The back icon gets its own listener class and index, apart from the six rows.
        findViewById<View>(R.id.back_iv).setOnClickListener(IndexedClickListener(this, 24))

        updateTimes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, EventObserver2(this, 5))
        // Integrity check: a slice of the fingerprint must match the expected bytes, otherwise fail
        try {
            // substring takes characters 2396 up to 2427, which is 31 characters. A shorter
            // signature string throws and ends in the catch below.
            val fingerprint = Integrity.signature(this).substring(2396, 2427)
            val charset = Charsets.UTF_8
            val actual = fingerprint.toByteArray(charset)
            val expected = "".toByteArray(charset)
            // The current time's parity picks between a random-length prefix check and a full
            // array comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // limit lies in 0 until size/2. For 31 bytes that is 0 to 14, and the loop
                // compares indices 0 through limit. A mismatch sets 16, and going past limit sets
                // 134217728. An index past either array's end throws.
                val limit = Integrity.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // The xor is zero only when result is 134217728, that is, when every compared byte
                // matched, so any other result calls fail.
                if ((result xor 0x8000000) != 0) {
                    Integrity.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                Integrity.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Integrity.fail()
        }
        Guard.verify(this)
    }

    fun updateTimes() {
        // Each DailyTotals holds three times, shown in breakfast, lunch and dinner order.
        val workDayTotals: DailyTotals = AppSettings.getInstance(this).getWorkDayTotals()
        val weekendTotals: DailyTotals = AppSettings.getInstance(this).getWeekendTotals()

        // Update Work Day times
        workBreakfastTime.text = DateTimeUtils.formatTime(this, workDayTotals.firstTotal)
        workLunchTime.text = DateTimeUtils.formatTime(this, workDayTotals.secondTotal)
        workDinnerTime.text = DateTimeUtils.formatTime(this, workDayTotals.thirdTotal)

        // Update Weekend times
        weekendBreakfastTime.text = DateTimeUtils.formatTime(this, weekendTotals.firstTotal)
        weekendLunchTime.text = DateTimeUtils.formatTime(this, weekendTotals.secondTotal)
        weekendDinnerTime.text = DateTimeUtils.formatTime(this, weekendTotals.thirdTotal)

    }

    fun showTimePicker() {

        val currentTimeMillis =
            AppSettings.getInstance(this).getMealTimeMillis(mealType, timeOption)
        // The stored value is milliseconds since midnight. For 27,000,000 ms, the hour is
        // 27,000,000 / 3,600,000 = 7, and the remainder 1,800,000 / 60,000 gives 30 minutes.
        val currentHour = (currentTimeMillis / (60 * 60 * 1000)).toInt()
        val currentMinute = ((currentTimeMillis % (60 * 60 * 1000)) / (60 * 1000)).toInt()

        // The when covers all three meals, so a new TimeOption would have to be added here.
        val title = when (timeOption) {
            TimeOption.BREAKFAST -> getString(R.string.label_breakfast_time)
            TimeOption.LUNCH -> getString(R.string.label_lunch_time)
            TimeOption.DINNER -> getString(R.string.label_dinner_time)
        }

        // The callback turns the pick back into milliseconds: 7:30 gives 7×3,600,000 + 30×60,000 =
        // 27,000,000. The L makes the sum Long.
        TimeSelectDialog.Factory.create(title, currentHour, currentMinute) { hour, minute ->
            val newTimeMillis = hour * 60 * 60 * 1000L + minute * 60 * 1000L

            val appSettings = AppSettings.getInstance(this)
            when (mealType) {
                MealType.WORK_DAY -> {
                    // Fresh totals are read, one slot is changed and the whole object is saved, so
                    // the other two meals keep their stored times.
                    val dailyTotals = appSettings.getWorkDayTotals()
                    dailyTotals.setTotal(timeOption, newTimeMillis)
                    Prefs.PrefsReader.save(this, dailyTotals)
                }

                MealType.WEEKEND -> {
                    val dailyTotals = appSettings.getWeekendTotals()
                    dailyTotals.setTotal(timeOption, newTimeMillis)
                    Prefs.PrefsReader.save(this, dailyTotals)
                }
            }

            // The event names the day type and meal that changed, and it is posted after 10 ms.
            LiveEventBus.get<ChartPoint>(StringDecoder.decode("", ""))
                .postDelay(
                    ChartPoint(mealType, timeOption), 10
                )

            // Schedule reminders
            ReminderIntents.scheduleReminders(this)
        }.show(supportFragmentManager, StringDecoder.decode("", ""))


    }

    // The forms the rows' handlers open the picker by, each row having set its day type and meal.
    fun updateViews() = showTimePicker()
    fun applySelection() = showTimePicker()
    fun updateLabels() = showTimePicker()
    fun refreshViews() = showTimePicker()

    /**
     * Back closes the screen directly; each time is saved when it is picked.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Refreshing here shows times changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        // Refresh the meal times
        updateTimes()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
