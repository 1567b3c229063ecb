package app.listeners

import app.util2.ConsentManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity

/** Shows the startup dialogs and clears the reset callback. */
class MainResetLambda(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showStartupDialogs()
        ConsentManager.onResetCallback = null
    }
}
