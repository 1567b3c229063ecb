/*
 * Opens the calculation process screen with startActivityForResult and request code 0, as a
 * no-argument callback, so the result returns to the activity's onActivityResult.
 */
package app.weightprogress

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.CalculateProcessActivity

class OpenCalculateProcessAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivityForResult(
            Intent(activity, CalculateProcessActivity::class.java),
            0
        )
    }
}
