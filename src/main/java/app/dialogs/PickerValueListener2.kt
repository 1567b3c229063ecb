/*
 * Keeps the owner's calories and currentValue in step with its integer and decimal pickers. The
 * allowed decimal range is narrowed when the integer picker is at its bounds.
 */
package app.dialogs

import app.model.ui.UnitSystem2
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

class PickerValueListener2(val owner: CalorieDoublePickerDialog2) : NumberPickerView.OnValueChangeListener {

    override fun onValueChange(it: Int) {
        if (owner.unit == UnitSystem2.KG) {
            // At the integer maximum, the owner's resetPicker runs instead of setting the decimal
            // range to 0..9.
            if (it == owner.binding.integerPicker.maxValue) {
                owner.resetPicker()
            } else {
                owner.setNumberRange(0, 9)
            }
            val content: String = owner.binding.integerPicker.getContentByCurrValue()
            val integerPart = content.toInt().toFloat()
            val decimalContent: String = owner.binding.decimalPicker.getContentByCurrValue()
            // For example, integer 72 with decimal 5 gives 72 + 5 / 10 = 72.5.
            owner.calories = decimalContent.toFloat() / 10 + integerPart
        } else {
            // Outside KG, the decimal range is 1..9 at the integer minimum and 0..1 at the
            // maximum.
            if (it == owner.binding.integerPicker.minValue) {
                owner.setNumberRange(1, 9)
            } else if (it == owner.binding.integerPicker.maxValue) {
                owner.setNumberRange(0, 1)
            } else {
                owner.setNumberRange(0, 9)
            }
            val content2: String = owner.binding.integerPicker.getContentByCurrValue()
            val integerPart2 = content2.toInt().toFloat()
            val decimalContent2: String = owner.binding.decimalPicker.getContentByCurrValue()
            val calories2 = decimalContent2.toFloat() / 10 + integerPart2
            // Values at or above 551.1 are capped to 250
            owner.calories = if (calories2 >= 551.1f) 250.0f else WeightUnits.poundsToKg(0, calories2.toDouble()).toFloat()
        }
        owner.currentValue = owner.calories
    }
}
