/*
 * Click handler that ignores the clicked view and shows the activity's foodPicPopupDialog through
 * its support fragment manager.
 */
package app.sport.ui

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class ShowSportPickerHandler(private val activity: CreateSportActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.foodPicPopupDialog.show(activity.supportFragmentManager)
    }
}
