/*
 * Click handler that opens a number picker on the current water goal, or 1800 when no water entry
 * is loaded, and passes the picked values to WaterGoalChangeHandler.
 */
package app.dashboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.NumberPickerFragment

class GoalDialogOpener(private val fragment: DashboardViewHolder) : (View) -> Unit {
    override fun invoke(invoke: View) {
        NumberPickerFragment(
            (fragment.waterEntry?.goal ?: 1800),
            false, WaterGoalChangeHandler(fragment)
        ).show(
            (fragment.containerView.context as AppCompatActivity).supportFragmentManager,
            ""
        )
    }
}
