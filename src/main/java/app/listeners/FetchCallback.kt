package app.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity

/** The OK of the splash's low-storage dialog: the app cannot go on, so the splash closes (as on dismiss). */
class FetchCallback(private val activity: SplashActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
