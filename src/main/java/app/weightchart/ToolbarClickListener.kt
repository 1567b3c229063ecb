/*
 * Click listener whose action code picks the effect: 0 closes the activity, and any other code
 * turns the presenter's label mode off through applyLabelMode(false).
 */
package app.weightchart

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity

internal class ToolbarClickListener(private val activity: PersonalDataActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.finish()
            else -> activity.presenter.applyLabelMode(false)
        }
    }
}
