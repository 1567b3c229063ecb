package app.transport

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.BirthdaySetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

import strings.StringDecoder

/**
 * The birthday page's month picker listener (mode 1): fits the day picker to the picked month.
 * The shrinker had merged DataTransport's and Crashlytics' own internals into this class (the CCT upload,
 * the event store's cleanup, the report send); those stay in the served transport and crashlytics libraries.
 */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : NumberPickerView.OnValueChangeListener {

    override fun onValueChange(picker: NumberPickerView, value: Int) {
        val activity = target as BirthdaySetActivity
        val years = activity.yearOptions
        var year = if (years != null) years[activity.binding?.thirdPicker?.getValue() ?: 0] else null
        if (year == null) {
            year = StringDecoder.decode("", "")
        }

        val days = BirthdaySetActivity.daysInMonth(Integer.parseInt(year), value + 1)
        var dayIndex = activity.dayIndex
        val maxDayIdx = days.size - 1
        if (dayIndex > maxDayIdx) {
            dayIndex = maxDayIdx
        }

        activity.monthIndex = value
        activity.dayOptions = days
        activity.binding?.firstPicker?.stopScrolling()
        val dayPicker = activity.binding?.firstPicker
        if (dayPicker != null) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            dayPicker.setDisplayedValues(days)
            dayPicker.setMinValue(0)
            dayPicker.setMaxValue(days.size - 1)
        }

        activity.dayIndex = dayIndex
        activity.binding?.firstPicker?.setValue(dayIndex)
        picker.postDelayed(androidx.activity.b(activity, 3), 200L)
    }
}
