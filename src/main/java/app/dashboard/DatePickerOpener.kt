/*
 * Click handler that opens the step goal dialog through the hosting activity's fragment manager,
 * seeded with the current time, and sends its integer result to a StepGoalCallback.
 */
package app.dashboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.StepGoalDialog

class DatePickerOpener(private val fragment: DashboardViewHolder) : (View) -> Unit {
    override fun invoke(invoke: View) {
        StepGoalDialog.newInstance(
            (fragment.containerView.context as AppCompatActivity).supportFragmentManager,
            System.currentTimeMillis(),
            false
        ).apply {
            intCallback = StepGoalCallback(fragment)
        }
    }
}
