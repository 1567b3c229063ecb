package app.listeners

import app.startup.StepStatusMonitor
import kotlinx.coroutines.CoroutineScope
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import kotlin.coroutines.Continuation

/** The coroutine body that StepDetailActivity.init launches on the main scope: it sets up the page's step monitor. */
class StepHelperInitCoroutine(
    private val activity: StepDetailActivity,
    private val completion: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        activity.stepCounter = StepStatusMonitor(activity)
        return Unit
    }
}
