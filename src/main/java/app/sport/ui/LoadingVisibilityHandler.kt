/*
 * Mirrors a loading flag on the create-sport screen. While loading, the button row becomes
 * invisible but keeps its space, the view model reports processing with input disabled, and
 * weightValue is half the screen height in pixels. When loading ends, those three revert and
 * weightValue returns to 0.
 */
package app.sport.ui

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class LoadingVisibilityHandler (private val activity: CreateSportActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        val binding = activity.binding
        binding?.buttonLayout?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        activity.viewModel?.let { ViewModel ->
            ViewModel.isProcessing.value = isLoading
            ViewModel.isEnabled.value = !isLoading
            ViewModel.weightValue.value = if (isLoading) {
                BaseViewModel.getApp().resources.displayMetrics.heightPixels / 2f
            } else {
                0f
            }
        }
        // The included item is only hidden here, and nothing in this handler shows it again when
        // loading ends.
        if (isLoading) {
            activity.binding?.includedItem?.root?.visibility = View.GONE
        }
    }
}
