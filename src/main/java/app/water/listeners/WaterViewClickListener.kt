/*
 * On click, calls switchDay(false) on the water screen and ignores the clicked view.
 */
package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

class WaterViewClickListener(
    private val activity: WaterActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.switchDay(false)
    }
}
