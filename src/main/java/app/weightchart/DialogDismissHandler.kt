/*
 * Runs when a bottom dialog is dismissed: unless changedRef has been set, it reloads the start
 * weight through WeightRepository and lets FailureCallbackInvoker call the helper's onConfirm on a
 * true result.
 */
package app.weightchart

import app.dialogs.BaseBottomDialog
import app.prefs.ValueChangeHandler
import app.prefs.WeightRepository
import kotlin.jvm.internal.Ref

internal class DialogDismissHandler(
    private val changedRef: Ref.BooleanRef,
    private val viewModel: PickerDialogHelper
) : (BaseBottomDialog) -> Unit {

    override fun invoke(dismissedDialog: BaseBottomDialog) {
        if (!changedRef.element) {
            WeightRepository.getInstance(viewModel.activity).withStartWeight(ValueChangeHandler(FailureCallbackInvoker(viewModel)))
        }
    }
}
