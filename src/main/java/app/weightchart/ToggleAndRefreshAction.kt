package app.weightchart

import kotlin.jvm.internal.Ref

internal class ToggleAndRefreshAction(
    private val changedRef: Ref.BooleanRef,
    private val viewModel: PickerDialogHelper
) : () -> Unit {

    override fun invoke() {
        // Marks the change first, so a DialogDismissHandler holding the same ref skips its
        // start-weight reload.
        changedRef.element = true
        val vm = viewModel
        // Light mode is chosen only when the current label resource equals lightLabelRes.
        if (vm.currentLabelRes == vm.lightLabelRes) {
            vm.applyLabelMode(true)
        } else {
            vm.applyLabelMode(false)
        }
    }
}
