/*
 * Handles a unit choice on the personal-data screen: it stores the unit, refreshes the progress,
 * date, unit text, goal label and summary, rereads the weight through FetchCallback, then calls
 * onBound.
 */
package app.weightchart

import app.prefs.AppSettings as UserProfile
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity

class PersonalDataUnitCallback(
    val activity: PersonalDataActivity
) : (Int) -> Unit {

    override fun invoke(
        p1: Int
    ) {
        // Index 0 is stored as unit 0, and every other index as 1.
        UserProfile.getInstance(activity).setUnit(
            if (p1 == 0)
                0
            else 1,
            true
        )
        activity.updateProgressPercent()
        activity.updateProgressPercent()
        activity.updateDateText()
        val unit = UserProfile.getInstance(activity).getUnitText()
        activity.binding?.tvUnit?.text = unit
        activity.updateGoalLabel()
        activity.updateGoalSummary()
        UserProfile.getInstance(activity).readWeight(
            FetchCallback(activity),
            true
        )
        activity.onBound()
    }
}
