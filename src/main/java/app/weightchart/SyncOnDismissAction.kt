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
            val listener = WeightSavedListenerDone(owner)
            WeightRepository
                .getInstance(owner.context)
                .refreshLatest(listener)
        }
    }
}
