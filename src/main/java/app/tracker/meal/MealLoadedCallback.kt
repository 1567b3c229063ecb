package app.tracker.meal

import app.log.logCommon
import app.model.Workout
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder

/** Populates the meal data fields once the meal is loaded. */
class MealLoadedCallback(private val vm: MealDetailViewModel) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        val data = result as Workout? ?: return
        vm.isSaveEnabled.value = data.type == 1 || data.isTypeZero()
        AsyncUtils.save(vm.getEntryRepo(), data)

        vm.brandText.value = data.tag
        vm.nameText.value = data.note

        val initialServings = if (vm.selectedPosition != vm.defaultIndex) {
            vm.selectedPosition
        } else {
            data.sets
        }
        logCommon(StringDecoder.decode("", "") + initialServings)
        vm.selectedServings.value = initialServings
        vm.servingsText.value = data.estimateValue(initialServings).toString()
        vm.updateServings(initialServings, false)
        vm.noteText.value = data.label
    }

    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
