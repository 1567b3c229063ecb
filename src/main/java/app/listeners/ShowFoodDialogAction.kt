package app.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity

/**
 * 弹出图片 Dialog。
 */
class ShowFoodDialogAction(private val m: CreateModifyFoodActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        m.pickerDialog.show(m.supportFragmentManager)
    }
}
