/*
 * Forwards a true result to the owner's onConfirm; false results and a null onConfirm are ignored.
 */
package app.weightchart

internal class SuccessCallbackInvoker(
    private val owner: PickerDialogHelper
) : (Boolean) -> Unit {
    override fun invoke(shouldProceed: Boolean) {
        if (shouldProceed) owner.onConfirm?.invoke()
    }
}
