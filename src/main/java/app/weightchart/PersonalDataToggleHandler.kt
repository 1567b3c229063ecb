package app.weightchart

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity

/**
 * The personal data page's check of the goal weight against the goal (WeightRepository.withStartWeight): when the
 * goal weight does not go the goal's way, the page's picker helper asks to change it, as on the daily weight
 * settings page ([WeightSettingChangeHandler]).
 */
class PersonalDataToggleHandler(private val activity: PersonalDataActivity) : (Boolean, Float, Float) -> Unit {
    override fun invoke(mismatch: Boolean, newTarget: Float, oldTarget: Float) {
        if (mismatch) {
            activity.presenter.applyLabelMode(false)
        }
    }
}
