/*
 * Opens the titled weight picker at initialValue in the user's unit system. One changed flag is
 * shared by WeightSavedListener and DialogDismissAction, so the dismiss action can see whether the
 * listener set it before the dialog closed.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.prefs.AppSettings
import kotlin.jvm.internal.Ref

class ShowGoalDialogAction(
    private val owner: PickerDialogHelper,
    private val onConfirm: (Boolean) -> Unit,
    private val showSave: Boolean
) : (Float) -> Unit {

    override fun invoke(initialValue: Float) {
        val changed = Ref.BooleanRef()

        val dialog = CalorieDoublePickerDialog2.create(
            AppSettings.getInstance(owner.activity).unitSystem,
            initialValue,
            WeightSavedListener(changed, owner, onConfirm),
            owner.activity.getString(R.string.picker_dialog_title)
        )

        dialog.dismissListener = DialogDismissAction(changed, showSave, owner)
        dialog.show(owner.activity.supportFragmentManager)
    }
}
