/*
 * Fills three pickers (year, month and day) from the stored birthday, or from the date 30 years
 * before today when none is stored. The year list covers the last 100 years up to the current one.
 * next() turns the picked indexes back into a date, saves it to AppSettings and opens the gender
 * question with the same mode. A result of 1 from a later page closes this page too, passing 1 up
 * the chain.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import app.binding.NumberPickerBinding
import app.dispatch.CallbackAdapter
import app.model.ui.GoalMode
import app.prefs.AppSettings
import app.transport.TaskDispatcher
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The birthday question: day, month and year pickers. The age that the calorie budget uses
 * comes from the birthday saved here; then the gender question follows.
 */
class BirthdaySetActivity : BaseActivity<BaseViewModel, NumberPickerBinding>() {

    /**
     * Year labels for the picker; index 0 is the year 100 years ago. Day labels for the month
     * currently picked.
     */
    var yearOptions: Array<String>? = null
    var dayOptions: Array<String>? = null
    /**
     * The month is 0-based, as in Calendar. The day index is the day of the month minus 1.
     */
    var monthIndex = 0
    var dayIndex = 0

    // Index of the chosen year.
    var selectedValue = 0

    /**
     * The questionnaire mode that was received; it is passed on unchanged to GenderSetActivity.
     */
    private var sourceType = GoalMode.DEFAULT.value

    override fun getLayoutId(): Int = R.layout.activity_birthday_set

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onBound() {
        sourceType = intent.getIntExtra(StringDecoder.decode("", ""), GoalMode.DEFAULT.value)
        binding?.includedBar?.iconView?.setOnSafeClickListener { onBackPressed() }
        // The bar's text skips the question without saving, while the title view saves the picked
        // date.
        binding?.includedBar?.textView?.setOnSafeClickListener { next(false) }
        binding?.includedBar?.progressView?.setProgress(0.077f)
        binding?.titleView?.setOnSafeClickListener { next(true) }

        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // With the current year 2024 this gives 101 labels, "1924" to "2024", and index i stands
        // for year 1924 + i.
        val years = Array(MAX_AGE + 1) { (thisYear - MAX_AGE + it).toString() }
        yearOptions = years

        val birthday = Calendar.getInstance()
        val stored = AppSettings.get(this).getBirthDate()
        // A stored value of 0 means no birthday has been saved yet.
        if (stored != 0L) {
            birthday.timeInMillis = stored
        } else {
            birthday.add(Calendar.YEAR, -DEFAULT_AGE)
        }
        // For a birthday in 1990 with the current year 2024, the index is 1990 - 1924 = 66. A year
        // outside the range is clamped to index 0 or 100.
        selectedValue = (birthday.get(Calendar.YEAR) - (thisYear - MAX_AGE)).coerceIn(0, MAX_AGE)
        monthIndex = birthday.get(Calendar.MONTH)
        // The day count comes from the selected year and month, so February 1996 gives 29. The
        // stored day is clamped to the last of these days.
        val days = daysInMonth(years[selectedValue].toInt(), monthIndex + 1)
        dayOptions = days
        dayIndex = (birthday.get(Calendar.DAY_OF_MONTH) - 1).coerceIn(0, days.size - 1)

        binding?.thirdPicker?.let {
            it.setDisplayedValues(years)
            it.setMinValue(0)
            it.setMaxValue(years.size - 1)
            it.setValue(selectedValue)
            it.setOnValueChangedListener(CallbackAdapter(this, 8))
        }
        binding?.secondPicker?.let {
            // Gregorian shortMonths has 13 entries, the last one empty. copyOf(12) keeps the
            // twelve real months and turns any null into "".
            val months = DateFormatSymbols.getInstance().shortMonths.copyOf(12).map { m -> m ?: "" }.toTypedArray()
            it.setDisplayedValues(months)
            it.setMinValue(0)
            it.setMaxValue(11)
            it.setValue(monthIndex)
            it.setOnValueChangedListener(TaskDispatcher(this, 1))
        }
        binding?.firstPicker?.let {
            it.setDisplayedValues(days)
            it.setMinValue(0)
            it.setMaxValue(days.size - 1)
            it.setValue(dayIndex)
        }
    }

    // Saves the picked day unless skipped, and goes on to the gender question.
    fun next(save: Boolean) {
        if (save) {
            // Before onBound has run there are no year labels, and the return leaves the whole
            // method: nothing is saved and the gender page is not opened.
            val years = yearOptions ?: return
            val calendar = Calendar.getInstance()
            // clear() resets the time fields, so the saved instant is midnight of the picked day
            // in the default time zone. The month picker's index already matches Calendar's
            // 0-based month, and the day index gets 1 added.
            calendar.clear()
            calendar.set(
                years[binding?.thirdPicker?.getValue() ?: selectedValue].toInt(),
                binding?.secondPicker?.getValue() ?: monthIndex,
                (binding?.firstPicker?.getValue() ?: dayIndex) + 1
            )
            AppSettings.get(this).setBirthday(calendar.timeInMillis, true)
        }
        val intent = Intent(this, GenderSetActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), sourceType)
        startActivityForResult(intent, 0)
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 1 finishes this page. Any other result, such as backing out of the gender
        // page, leaves it open.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    companion object {
        /**
         * MAX_AGE gives the year picker MAX_AGE + 1 entries. DEFAULT_AGE sets the starting year
         * when no birthday is stored.
         */
        private const val MAX_AGE = 100
        private const val DEFAULT_AGE = 30

        // The day numbers of a month (1 to 12) of the given year.
        @JvmStatic
        fun daysInMonth(year: Int, month: Int): Array<String> {
            val calendar = Calendar.getInstance()
            calendar.clear()
            // The month is turned from 1-based to 0-based, and day 1 is set so that
            // getActualMaximum sees exactly that month. For example, (2023, 2) gives "1" to "28"
            // and (2024, 2) gives "1" to "29".
            calendar.set(year, month - 1, 1)
            val count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            return Array(count) { (it + 1).toString() }
        }
    }
}
