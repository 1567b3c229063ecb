package app.weightchart

import app.dialogs.DoublePickerDialog
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity

/**
 * The body fat percentage picked on the personal data page (app.click.ClickDispatcher2 28): kept where the BMR page
 * keeps it (AppSettings' BMR value, read back as its body fat), and written on the page's percentage row.
 */
class PersonalDataPickerListener(
    private val activity: PersonalDataActivity
) : DoublePickerDialog.OnGoalSelectedListener {
    override fun onGoalSelected(calorieGoal: Float) {
        AppSettings.getInstance(activity).setBmr(calorieGoal, true)
        activity.updateProgressPercent()
    }
}
