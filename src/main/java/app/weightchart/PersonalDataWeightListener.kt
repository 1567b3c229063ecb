/*
 * Saves the weight picked in the dialog to the user's settings together with its unit's code; it
 * does not refresh the screen itself.
 */
package app.weightchart

import app.prefs.AppSettings as UserProfile
import app.dialogs.CalorieDoublePickerDialog as WeightPickerDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import app.model.ui.UnitSystem2

class PersonalDataWeightListener(
    val activity: PersonalDataActivity
) : WeightPickerDialog.ChangeCallback {

    override fun onValueChanged(
        p1: Float,
        p2: UnitSystem2
    ) {
        UserProfile.getInstance(activity).setWeight(p1, p2.code)

    }
}
