/*
 * Click handler for the height screen that treats a tap like the system back action by calling
 * onBackPressed.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity

class HeightSetBackClickListener(private val activity: HeightSetActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
