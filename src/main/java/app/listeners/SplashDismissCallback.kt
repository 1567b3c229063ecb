/*
 * Used as a dialog's dismiss listener; whichever dialog is passed in, it ends the splash activity.
 */
package app.listeners

import app.dialogs.BaseBottomDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity

/** Dismiss callback: finish splash. */
class SplashDismissCallback(private val activity: SplashActivity) : Function1<BaseBottomDialog, Unit> {
    override fun invoke(dialog: BaseBottomDialog) {
        activity.finish()
    }
}
