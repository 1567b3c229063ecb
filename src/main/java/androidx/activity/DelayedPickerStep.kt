package androidx.activity

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.BirthdaySetActivity

/**
 * The app's delayed picker step (posted by app/dispatch/CallbackAdapter and
 * app/transport/TaskDispatcher). Kind 3, 200 ms after the birthday page's year or month picker changed: the day
 * picker gets the days of the chosen month, its day kept within them.
 */
class DelayedPickerStep(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val activity = target as BirthdaySetActivity
                val years = activity.yearOptions ?: return
                val year = years[activity.binding?.thirdPicker?.getValue() ?: activity.selectedValue].toInt()
                val month = activity.binding?.secondPicker?.getValue() ?: activity.monthIndex
                val days = BirthdaySetActivity.daysInMonth(year, month + 1)
                activity.dayOptions = days
                activity.dayIndex = activity.dayIndex.coerceAtMost(days.size - 1)
                activity.binding?.firstPicker?.let {
                    it.setDisplayedValues(null)
                    it.setMinValue(0)
                    it.setMaxValue(days.size - 1)
                    it.setDisplayedValues(days)
                    it.setValue(activity.dayIndex)
                }
            }
        }
    }
}
