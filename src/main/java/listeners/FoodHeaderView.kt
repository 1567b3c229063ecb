package listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity

/** Tap on the food's photo/icon box: opens the photo choice sheet (set icon, take photo, gallery), as ShowSportPickerHandler does for a sport. */
class FoodHeaderView(private val activity: CreateModifyFoodActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.bottomSheetDialog.show(activity.supportFragmentManager)
    }
}
