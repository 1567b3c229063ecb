/*
 * On dismissal, if the picker never set changed and showSave is true, asks WeightRepository for
 * the start weight, passing ChartSelectionReload for the owner.
 */
package app.weightchart

import app.dialogs.BaseBottomDialog
import app.prefs.WeightRepository
import kotlin.jvm.internal.Ref

class DialogDismissAction(
    private val changed: Ref.BooleanRef,
    private val showSave: Boolean,
    private val owner: PickerDialogHelper
) : (BaseBottomDialog) -> Unit {

    override fun invoke(dialog : BaseBottomDialog) {
        if (!changed.element && showSave) {
            WeightRepository.getInstance(owner.activity).withStartWeight(ChartSelectionReload(owner))
        }
    }
}
