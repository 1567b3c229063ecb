/*
 * Whenever a wheel changes, rebuilds the WeightPickerDialog value from both wheels' current
 * labels; newVal itself is ignored.
 */
package app.dialogs

import app.model.ui.UnitSystem2
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

internal class CalorieValueListener(private val c: WeightPickerDialog) :
    NumberPickerView.OnValueChangeListener {
    override fun onValueChange(newVal: Int) {
        // Whole part plus tenths; for example, labels 70 and 5 give 70.5.
        if (c.unit === UnitSystem2.METRIC) {
            c.currentValue =
                c.binding.firstPicker.getContentByCurrValue().toInt() + c.binding.secondPicker.getContentByCurrValue().toFloat() / 10
        } else {
            val newValue =
                (c.binding.firstPicker.getContentByCurrValue().toInt() + c.binding.secondPicker.getContentByCurrValue().toFloat() / 10)
            // Values at or above 551.1 are set to 250; smaller values go through
            // WeightUnits.poundsToKg.
            c.currentValue = if (newValue >= 551.1f) {
                250f
            } else {
                WeightUnits.poundsToKg(0, newValue.toDouble()).toFloat()
            }
        }
        // In both branches, pendingValue ends equal to currentValue.
        c.pendingValue = c.currentValue
    }
}
