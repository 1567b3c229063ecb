package app.util2

import app.dialogs.BaseBottomDialog
import kotlin.jvm.internal.Ref

class SkipFirstCallback(
    private val skipFlag: Ref.BooleanRef,
    private val onDone: (() -> Unit)?
) : BaseBottomDialog.OnDialogDismissListener {

    override fun onDialogDismiss(dialog: BaseBottomDialog) {
        // While the flag is set, one dismissal is ignored and the flag is cleared
        if (skipFlag.element) {
            skipFlag.element = false
            return
        }
        onDone?.invoke()
    }
}
