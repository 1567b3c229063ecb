/*
 * Serves as the left button action of the low-storage dialog shown during splash startup.
 */
package app.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity

/** Finishes the splash activity. */
class SplashFinishAction(private val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
