/*
 * Handles a weight chosen in the picker dialog. It records the chosen date and a count of 1 in the
 * host's picker state, then stores the weight with its unit under the date's yyyymmdd key through
 * WeightRepository, showing a toast only when showToast is set.
 */
package app.callback

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.dialogs.WeightPickerDialog
import app.model.ui.UnitSystem2
import app.prefs.WeightRepository
import strings.StringDecoder as AppUtil
import app.util2.CalendarUtils

class ChartSelectionListener(
    val owner: WeightCard,
    fragmentActivity: FragmentActivity,
    val showToast: Boolean
) : WeightPickerDialog.SelectionCallback {
    val activity: Activity = fragmentActivity

    public override fun onSelected(system: UnitSystem2, selectedValue: Float, date: Long) {
        val card: WeightCard = owner
        card.host.weightPickerState.timestampMillis = date
        card.host.weightPickerState.count = 1
        val dayKey = CalendarUtils.calendarToYyyymmdd(CalendarUtils.getCalendar(date, true))
        WeightRepository.getInstance(activity)
            .addOrUpdateUserWeight(dayKey, selectedValue, system, null)
        if (showToast) {
            AppUtil.showToast(activity, AppUtil.decode("", ""))
        }
    }
}
