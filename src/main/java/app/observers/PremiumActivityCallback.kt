/*
 * Hides the loading indicator of a PremiumActivity's view model; does nothing when that view model
 * is null.
 */
package app.observers

import app.diary.PageIndicatorViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumActivity

class PremiumActivityCallback(private val activity: PremiumActivity) : Function0<Unit> {

    override fun invoke() {
        (activity.viewModel as PageIndicatorViewModel?)?.hideLoading()
    }
}
