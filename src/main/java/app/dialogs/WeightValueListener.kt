/*
 * Handles scrolls of WeightPickerDialog's whole-value picker. It reshapes the decimal picker for
 * the picker's ends, reads both pickers back and stores the weight, in the metric unit, in
 * currentValue and pendingValue.
 */
package app.dialogs

import app.util2.WeightUnits
import app.model.ui.UnitSystem2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView.OnValueChangeListener

class WeightValueListener(
    private val dialog: WeightPickerDialog
) : OnValueChangeListener {

    override fun onValueChange(value: Int) {
        val dialog = dialog
        if (dialog.unit == UnitSystem2.METRIC) {
            // At 250 the decimal picker collapses, matching how loadEntry handles the metric
            // maximum.
            if (value == dialog.binding.firstPicker.maxValue) {
                dialog.disableDecimalPicker()
            } else {
                dialog.populateRange(0, 9)
            }
            val whole = Integer.parseInt(dialog.binding.firstPicker.getContentByCurrValue()).toFloat()
            val tenth = dialog.binding.secondPicker.getContentByCurrValue().toFloat()
            // Example: "72" and "4" give 72.4; unlike the height listener, no rounding is applied
            // here.
            dialog.currentValue = whole + (tenth / 10)

        } else {
            // Uses the same end-dependent ranges as loadEntry: 1..9 at 44 lb, 0..1 at 551 lb and
            // 0..9 everywhere else.
            if (value == dialog.binding.firstPicker.minValue) {
                dialog.populateRange(1, 9)
            } else if (value == dialog.binding.firstPicker.maxValue) {
                dialog.populateRange(0, 1)
            } else {
                dialog.populateRange(0, 9)
            }
            val whole = Integer.parseInt(dialog.binding.firstPicker.getContentByCurrValue()).toFloat()
            val tenth = dialog.binding.secondPicker.getContentByCurrValue().toFloat()
            // For example "551" and "1" give 551.1, which the branch below maps to 250.
            val lbs = whole + (tenth / 10)

            // Values at or above the picker's top end clamp to the metric maximum
            dialog.currentValue = if (lbs >= 551.1f) {
                250f
            } else {
                WeightUnits.poundsToKg(0, lbs.toDouble()).toFloat()
            }
        }
        dialog.pendingValue = dialog.currentValue
    }
}
