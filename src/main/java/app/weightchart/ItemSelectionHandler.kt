package app.weightchart

import android.view.View
import app.dialogs.CalorieGoalListDialog
import app.model.ui.GoalType
import app.prefs.AppSettings
import fasting.ValueComparator
import kotlin.jvm.internal.Ref

/**
 * Goal-type list of the budget edit, daily weight and personal data pages: saves the picked goal type (the list
 * shows the types in their value order), marks the choice as made, closes the list and hands the type to [onPicked],
 * or, with none, runs the helper's [PickerDialogHelper.onCancel] (the page's refresh).
 */
class ItemSelectionHandler(
    private val changed: Ref.BooleanRef,
    private val owner: PickerDialogHelper,
    private val dialog: CalorieGoalListDialog,
    private val onPicked: ((Any?) -> Unit)?,
) : (View, Int, String) -> Unit {
    override fun invoke(view: View, position: Int, text: String) {
        val goalTypes = GoalType.values()
        goalTypes.sortWith(ValueComparator())
        val picked = goalTypes.getOrNull(position) ?: return
        AppSettings.getInstance(owner.activity).goalType = picked
        changed.element = true
        dialog.dismissSafely()
        onPicked?.invoke(picked) ?: owner.onCancel?.invoke()
    }
}
