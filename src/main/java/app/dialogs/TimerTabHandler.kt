/*
 * Confirm handler for the step goal dialog. It chooses a goal from the view model depending on
 * whether the first tab is selected. It then stores the pager position and goal as ids and
 * launches a save task. When the start time falls on today, it also saves the count directly.
 * Finally it notifies the index callback and dismisses.
 */
package app.dialogs

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.coroutines.CoroutineUtils as LaunchAlertHelper
import kotlinx.coroutines.GlobalScope
import app.model.Record
import app.startup.StepStatusMonitor
import app.util2.CalendarUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref

class TimerTabHandler(
    private val fragment: StepGoalDialog,
    private val activity: FragmentActivity,
    private val timeRef: Ref.ObjectRef<Record>
) : (View) -> Unit {

    override fun invoke(v: View) {
        val tabLayout = fragment.binding.tabLayout
        // The first tab counts as selected only when its position equals the selected position. A
        // missing tab gives false, and a detached tab throws.
        val isSelected = tabLayout.getTabAt(0)?.let {
            val parent = it.parent
                ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
            val selectedPosition = parent.selectedTabPosition
            selectedPosition != -1 && selectedPosition == it.position
        } ?: false

        // A value of 0 or null falls back to a default: 2500 on the first tab, 3000 otherwise. For
        // example, countData 0 gives 2500.
        val stepValue = if (isSelected) {
            if (fragment.viewModel.countData.value == 0) {
                2500
            } else {
                fragment.viewModel.countData.value ?: 2500
            }
        } else {
            if (fragment.viewModel.selectionData.value == 0) {
                3000
            } else {
                fragment.viewModel.selectionData.value ?: 3000
            }
        }

        fragment.viewModel.ids = intArrayOf(
            fragment.binding.viewPager.currentItem, stepValue
        )

        fragment.shouldPrompt = true

        // The task runs in GlobalScope, outside the fragment's lifecycle.
        LaunchAlertHelper.launch(
            GlobalScope, null,
            StepGoalSaveTask(fragment, activity, stepValue, timeRef, null), 3
        )

        val startTime = fragment.startTime
        val now = System.currentTimeMillis()
        val today = Calendar.getInstance()
        val startDay = CalendarUtils.calendarOf(today, startTime, now)
        // only applied when the start time falls on today
        if (
            today.get(Calendar.DAY_OF_YEAR) == startDay.get(Calendar.DAY_OF_YEAR) &&
            today.get(Calendar.MONTH) == startDay.get(Calendar.MONTH) &&
            today.get(Calendar.YEAR) == startDay.get(Calendar.YEAR)
        ) {
            StepStatusMonitor.StepHelper.saveStepCount(activity, stepValue)
        }

        fragment.intCallback?.let {
            fragment.binding.viewPager.currentItem
            it.onIndexSelected(stepValue)
        }

        fragment.dismissSafely()
    }
}
