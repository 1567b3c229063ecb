/*
 * Type 0 opens a meal selection popup anchored under the clicked view and rotates the clear icon
 * while it is open. Any other type hides the top panel and opens the barcode scanner.
 */
package app.listeners

import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.binding.FoodSearchBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchPopupListener

class FoodSearchMealPopupListener(
    private val activity: FoodSearchActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Shows the meal selection popup below the clicked view
                activity.hideKeyboard()
                val inflate = DataBindingUtil.inflate<FoodSearchBinding>(
                    activity.layoutInflater, R.layout.food_search_meal_sel_pop,
                    null, false, null
                )
                val contentView = inflate.root
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes to its content in
                // both directions.
                val popupWindow = PopupWindow(contentView, -2, -2)
                // The listener bound into the popup layout holds both this popup window and the
                // activity.
                inflate.setVariable(7, FoodSearchPopupListener(popupWindow, activity))
                popupWindow.setOutsideTouchable(false)
                // Being focusable lets the popup take key input, such as back, while it is shown.
                popupWindow.setFocusable(true)
                // Offsets convert dp to px as density times dp plus 0.5, truncated. At density
                // 2.0, 3 dp gives 6.5, so 6 px to the left, and 5 dp gives 10.5, so 10 px down.
                popupWindow.showAsDropDown(
                    v,
                    -(FastingApp.instance.resources.displayMetrics.density * 3.0f + 0.5f).toInt(),
                    (FastingApp.instance.resources.displayMetrics.density * 5.0f + 0.5f).toInt()
                )
                val b = activity.binding
                b?.ivClear?.let { it.startAnimation(activity.rotateDownToUpAnimation.value) }
                // On dismiss, the clear icon plays the recover rotation, following the down-to-up
                // rotation started just above.
                popupWindow.setOnDismissListener(FoodSearchPopupDismissListener(activity))
            }
            else -> {
                activity.hideTopPanel()
                activity.openBarcodeScanner()
            }
        }
    }
}
