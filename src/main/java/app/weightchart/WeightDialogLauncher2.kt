/*
 * Opens the weight picker for the daily weight screen: it reads the saved unit system and creates
 * a CalorieDoublePickerDialog2 seeded with the given kilogram weight, a WeightSelectionListener
 * and the weight tag text.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

internal class WeightDialogLauncher2(
    private val activity: DailyWeightActivity
) : (Float) -> Unit {

    override fun invoke(weightKg: Float) {
        val a = activity
        val unitSystem = AppSettings.getInstance(a).unitSystem
        val listener = WeightSelectionListener(a)
        val dialog = CalorieDoublePickerDialog2.DialogFactory.create(unitSystem, weightKg, listener, a.getString(R.string.tag_weight))
        // The dialog is stored on the activity before it is shown, so the activity holds a
        // reference to the open picker.
        a.weightDialog = dialog
        dialog.show(a.supportFragmentManager)
    }
}
