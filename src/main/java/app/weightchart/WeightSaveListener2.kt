/*
 * Handles a weight chosen in WeightPickerDialog: it records the picked date, saves the weight
 * under a yyyymmdd day key, refreshes the screen once saving completes, and may broadcast the day
 * key and show a toast.
 */
package app.weightchart

import app.dialogs.WeightPickerDialog
import app.model.ui.UnitSystem
import app.prefs.WeightRepository
import strings.StringDecoder
import app.util2.CalendarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

internal class WeightSaveListener2(
    private val activity: DailyWeightActivity,
    private val originalSelectedDate: Long,
    private val silent: Boolean,
    private val scrollToTop: Boolean,
    private val showSavedToast: Boolean
) : WeightPickerDialog.SelectionCallback {

    override fun onSelected(unit: UnitSystem, weightKg: Float, dateMillis: Long) {
        val a = activity
        a.selectedDate = dateMillis
        a.editState = 1
        val calendar = CalendarUtils.getCalendar(dateMillis, true)

        val dayKey = CalendarUtils.calendarToYyyymmdd(calendar)
        // changedDay is set only when notifyOnChange is on and the picked day differs from the
        // originally selected one.
        if (a.notifyOnChange && !CalendarUtils.isSameDay(originalSelectedDate, dateMillis)) a.changedDay = dayKey
        val hasMoved = silent
        WeightRepository.getInstance(a).addOrUpdateUserWeight(dayKey, weightKg, unit) {
            // Silent saves refresh at the picked date; others pass null.
            a.refreshWeight(if (hasMoved) dateMillis else null)
        }
        // The broadcast needs notifyOnChange, with neither silent nor scrollToTop set.
        if (a.notifyOnChange && !hasMoved && !scrollToTop) LiveEventBus.get<Any>(StringDecoder.m("", "")).post(dayKey)

        if (showSavedToast) StringDecoder.showToast(a, StringDecoder.m("", ""))
    }
}
