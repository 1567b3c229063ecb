/*
 * Scroll listener for the tenths wheel of CalorieDoublePickerDialog2. It rebuilds the number from
 * both wheels' displayed labels and stores it in the dialog's calories and currentValue.
 */
package app.dialogs

import app.model.ui.UnitSystem2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import app.util2.WeightUnits

class CalorieValueChangeListener(private val dialog2: CalorieDoublePickerDialog2) :
    NumberPickerView.OnValueChangeListener {

    /**
     * newValue is ignored. Reading labels keeps offset ranges right: "44" and "3" give 44.3 even
     * though "3" sits at index 2.
     */
    override fun onValueChange(newValue: Int) {
        val d2 = dialog2
        if (d2.unit == UnitSystem2.METRIC) {
            d2.calories = d2.binding.firstPicker.getContentByCurrValue().toInt().toFloat() +
                    d2.binding.secondPicker.getContentByCurrValue().toFloat() / 10
        } else {
            val poundValue = d2.binding.firstPicker.getContentByCurrValue().toInt().toFloat() +
                    d2.binding.secondPicker.getContentByCurrValue().toFloat() / 10
            // Values of 551.1 or more map straight to 250, mirroring updatePickers.
            d2.calories = if (poundValue >= 551.1f) 250.0f else WeightUnits.poundsToKg(0, poundValue.toDouble()).toFloat()
        }
        d2.currentValue = d2.calories
    }
}
