/*
 * When the meal popup closes, plays the recover rotation on the clear icon, following the rotation
 * played when the popup opened.
 */
package app.listeners

import android.widget.PopupWindow
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchPopupDismissListener(
    private val activity: FoodSearchActivity
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val b = activity.binding
        b?.ivClear?.let { it.startAnimation(activity.rotateRecoverAnimation.value) }
    }
}
