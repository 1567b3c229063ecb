/*
 * Dismisses the helper's current picker, if there is one, then reloads the start weight and lets
 * SuccessCallbackInvoker call onConfirm on a true result.
 */
package app.weightchart

import app.prefs.ValueChangeHandler
import app.prefs.WeightRepository

internal class ReloadAction(
    private val owner: PickerDialogHelper
) : () -> Unit {
    override fun invoke() {
        val vm = owner
        vm.currentPicker?.dismissSafely()
        WeightRepository.getInstance(vm.activity).withStartWeight(ValueChangeHandler(SuccessCallbackInvoker(vm)))
    }
}
