package app.stepdetail

import app.observer.Callback

/** After the days' step goals were changed: rebuilds the step history's week rows. */
class StepDetailCallback(private val vm: StepDetailVm) : Callback<Unit> {
    override fun onStart() {}

    override fun onSuccess(result: Unit) {
        vm.buildWeeks()
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
