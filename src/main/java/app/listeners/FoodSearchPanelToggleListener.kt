/*
 * Type 0 opens the barcode scanner. Any other type toggles the food list panel: it hides the panel
 * when it is visible, and otherwise fills it and shows it.
 */
package app.listeners

import android.view.View
import app.callback.ActionClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchPanelToggleListener(
    private val activity: FoodSearchActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.openBarcodeScanner()
            }
            else -> {
                // Toggles the food list panel
                val b = activity.binding
                val vm = activity.viewModel
                val filterView = b?.includeFoodList?.frame
                // A null binding makes filterView null, which is not VISIBLE, so the show branch
                // runs and every call on a null receiver is skipped.
                if (filterView?.visibility == View.VISIBLE) {
                    activity.hideBottomPanel()
                } else {
                    // Before the panel shows, the frame gets a click handler and the list is
                    // refilled from the view model's summary list, so it matches the current
                    // state.
                    filterView?.setOnClickListener(ActionClickListener(activity, 12))
                    b?.includeFoodList?.recyclerView?.setViewData(vm?.toSummaryList())
                    filterView?.visibility = View.VISIBLE
                    b?.includeFoodList?.container?.startAnimation(
                        activity.showFromBottomAnimation.value
                    )
                }
            }
        }
    }
}
