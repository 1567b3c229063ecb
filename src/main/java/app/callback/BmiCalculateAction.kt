/*
 * Opens the height-and-weight input dialog for the BMI card when a dated weight record, or none,
 * arrives, but only while the card still has an activity. It reads the unit system and height from
 * AppSettings, seeds the weight from the record or a fallback, and gives the dialog a
 * BmiDialogCallback bound to the same card, so the entered values flow back into that card.
 */
package app.callback

import android.app.Activity
import app.dialogs.CalorieInputDialogFragment
import app.model.DateStamp
import app.prefs.AppSettings
import app.prefs.WeightRepository

class BmiCalculateAction(
    private val bmiCard: BmiCard,
    private val activity: Activity
) : Function1<DateStamp?, Unit> {

    override fun invoke(stamp: DateStamp?) {
        val card = this.bmiCard
        val act = card.activity
        if (act != null) {
            val defaultValue = CalorieInputDialogFragment.DEFAULT_VALUE
            val context = activity
            val unitSystem = AppSettings.get(context).getUnitSystem()
            val height = AppSettings.get(context).getHeight(true)
            val repository = WeightRepository.getInstance(context)
            val number: Float? = stamp?.weight
            // With no record or no weight, the start weight is one of two fixed values, picked by
            // whether the stored weight unit index is non-zero.
            val startWeight: Float = number ?: run {
                val repositoryContext = context.applicationContext
                if (AppSettings.get(repositoryContext).getWeightUnitIndex() != 0) 65.0f else 48.0f
            }
            val dialog = CalorieInputDialogFragment(
                unitSystem,
                height,
                startWeight,
                BmiDialogCallback(card)
            )
            // The dialog is shown on the host fragment's parent manager, so it is tied to the
            // card's hosting screen.
            val fragmentManager = card.host.parentFragmentManager
            dialog.show(fragmentManager)
        }
    }
}
