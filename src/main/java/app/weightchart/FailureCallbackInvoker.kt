/*
 * Calls the owner's onConfirm only for a true result; false, or a null onConfirm, does nothing.
 */
package app.weightchart

internal class FailureCallbackInvoker(
    private val owner: PickerDialogHelper
) : (Boolean) -> Unit {
    override fun invoke(shouldProceed: Boolean) {
        if (shouldProceed) owner.onConfirm?.invoke()
    }
}
