/*
 * Saves a step goal picked in StepGoalDialog. If the dialog's startTime is today, it also stores
 * the goal in SettingsStore and the current time in LongPrefStore. It then fills the shared Record
 * in goalRef, creating one if needed, and hands it to InsertOrUpdateStepGoalTask through
 * AsyncUtils.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.observer.AsyncUtils
import app.backup.LongPrefStore
import strings.StringDecoder
import app.log.logCommon
import app.model.Record
import app.model2.InsertOrUpdateStepGoalTask
import app.model2.StepCountModel
import app.oldstore.SettingsStore
import app.util2.CalendarUtils
import java.util.Calendar
import kotlin.jvm.internal.Ref

class StepGoalSaveAction(
    private val dialog: StepGoalDialog,
    private val activity: FragmentActivity,
    private val step: Int,
    private val goalRef: Ref.ObjectRef<Record?>
) {
    suspend fun save() {
        if (CalendarUtils.isSameDay(dialog.startTime, System.currentTimeMillis())) {
            // Stored as page index, a dash and the steps, so page 2 with 8000 steps gives
            // "2-8000".
            SettingsStore.getInstance(activity).stepsGoals = dialog.binding.viewPager.currentItem.toString() + "-" + step
            LongPrefStore.getInstance(activity).saveLong(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        val currentTimeMillis = System.currentTimeMillis()

        // goalRef is a shared reference, so a Record created here is visible to the caller
        // afterwards.
        if (goalRef.element == null) {
            goalRef.element = Record()
            // A goal for another day is dated at that day's 23:59:58.001; fields 13 and 14 are
            // Calendar.SECOND and Calendar.MILLISECOND.
            if (!CalendarUtils.isSameDay(dialog.startTime, System.currentTimeMillis())) {
                val calendar: Calendar = CalendarUtils.getCalendarOrNow(dialog.startTime)
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[13] = 58
                calendar[14] = 1
                goalRef.element!!.date = calendar.timeInMillis
            } else {
                goalRef.element!!.date = currentTimeMillis
            }
        }
        // updateTime and steps are refreshed on both new and existing records.
        goalRef.element!!.updateTime = currentTimeMillis
        goalRef.element!!.steps = step
        logCommon(StringDecoder.decode("", "") + step + StringDecoder.decode("", "") + currentTimeMillis)
        goalRef.element?.apply {
            val viewModel = dialog.dataViewModel
            AsyncUtils.launchTask(null, InsertOrUpdateStepGoalTask(this, viewModel, null))
        }
    }
}
