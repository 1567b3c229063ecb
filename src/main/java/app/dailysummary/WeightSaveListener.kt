/*
 * Handles a weight chosen in the picker: it records the picked time and a retry count on the
 * owning holder, saves the weight for that day through the repository, posts the day on the event
 * bus, starts a weight-plan sync and shows a toast when asked.
 */
package app.dailysummary

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import strings.StringDecoder
import app.dialogs.WeightPickerDialog
import app.model2.RefreshAction
import app.model2.WeightPlanModel
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.model.ui.UnitSystem
import app.util2.CalendarUtils

@Suppress("DEPRECATION")
internal class WeightSaveListener(
    val owner: WeightItemHolder,
    activity: FragmentActivity,
    val showToast: Boolean
) : WeightPickerDialog.SelectionCallback {

    val activity: Activity = activity

    override fun onSelected(unit: UnitSystem, weight: Float, timeMillis: Long) {
        owner.selectedTime = timeMillis
        // A unit different from the settings' goal unit gives 2, the same unit 1, and 1 when
        // reading settings throws; that count is how many later updateViewState calls use the
        // picked time.
        val displayRowIndex: Int = try {
            if (AppSettings.getInstance(owner.itemView.context.applicationContext).goal != unit) {
                1
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }

        val rows: Int = if (displayRowIndex != 0) {
            2
        } else {
            1
        }
        owner.retryCount = rows
        // The picked time is reduced to its yyyyMMdd day, which is both saved against and posted
        // on the bus.
        val date = CalendarUtils.calendarToYyyymmdd(CalendarUtils.getCalendar(timeMillis, true))
        val sign = WeightRepository.getInstance(activity)

        sign.addOrUpdateUserWeight(date, weight, unit, NoOpAction)
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(date)
        WeightPlanModel<Any?>(null).syncWeightPlan(callback = RefreshAction)
        if (showToast) {
            StringDecoder.showToast(activity, StringDecoder.decode("", ""))
        }
    }

    object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }
}
