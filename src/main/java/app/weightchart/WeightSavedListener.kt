/*
 * Handles a confirmed value from the weight input dialog: it marks the flag as changed, saves the
 * weight and unit to the repository, then reads the start weight back and passes the result to
 * ChartSelectionCallback.
 */
package app.weightchart

import app.prefs.WeightRepository
import app.dialogs.CalorieDoublePickerDialog2 as WeightInputDialog
import app.model.ui.UnitSystem2

class WeightSavedListener(
    val changed: kotlin.jvm.internal.Ref.BooleanRef,
    val owner: PickerDialogHelper,
    val callback: ((Boolean) -> Unit)?
): WeightInputDialog.OnCalorieSelectedListener{

    override fun onSelected(
        p1: Float,
        p2: UnitSystem2
    ) {
        // Set before saving, so a SyncOnDismissAction holding the same flag skips its own reload
        // on dismiss.
        changed.element = true
        val callback = ChartSelectionCallback(callback, owner)
        WeightRepository
            .getInstance(owner.activity)
            .saveWeightSettings(p1, p2, true)
        WeightRepository
            .getInstance(owner.activity)
            .withStartWeight(callback)
    }

}
