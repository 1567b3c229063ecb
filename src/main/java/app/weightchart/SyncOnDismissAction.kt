/*
 * Runs when a bottom dialog is dismissed: if the flag is still false (WeightSavedListener sets
 * such a flag when saving) and reloadOnDone is set, it reads the start weight and lets
 * ChartSelectionReload refresh the labels.
 */
package app.weightchart

import app.prefs.WeightRepository
import app.dialogs.BaseBottomDialog

class SyncOnDismissAction(
    val changed: kotlin.jvm.internal.Ref.BooleanRef,
    val reloadOnDone: Boolean,
    val owner: PickerDialogHelper
): (BaseBottomDialog) -> Unit{

    override fun invoke(
        p1: BaseBottomDialog
    ) {
        if (!changed.element && reloadOnDone) {
            val listener = ChartSelectionReload(owner)
            WeightRepository
                .getInstance(owner.activity)
                .withStartWeight(listener)
        }
    }
}
