/*
 * Recomputes the height held by a CalorieDoublePickerDialog whenever its first picker changes, and
 * stores centimetres in both currentValue and pendingValue. In metric mode it reads the whole and
 * tenth digits. In imperial mode it first narrows the inch choices at the picker's ends, then
 * converts feet and inches.
 */
package app.dialogs

import app.model.ui.UnitSystem2
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView.OnValueChangeListener

class HeightPickerListener(
    private val dialog: CalorieDoublePickerDialog
) : OnValueChangeListener {

    override fun onValueChange(value: Int) {
        val dialog = dialog

        if (dialog.unit == UnitSystem2.METRIC) {
            if (value == dialog.binding.firstPicker.maxValue) {
                dialog.clearPicker()
            } else {
                dialog.populateRange(0, 9)
            }

            // Read after the second picker has been repopulated, so the tenth comes from its new
            // range; for example "170" and "5" give 170.5.
            val whole = Integer.parseInt(dialog.binding.firstPicker.getContentByCurrValue()).toFloat()
            val tenth = dialog.binding.secondPicker.getContentByCurrValue().toFloat()
            dialog.currentValue = TextViewUtils.roundFloat(whole + (tenth / 10), 1)

        } else {
            if (value == dialog.binding.firstPicker.minValue) {
                dialog.populateRange(3, 11)
            } else if (value == dialog.binding.firstPicker.maxValue) {
                dialog.populateRange(0, 2)
            } else {
                dialog.populateRange(0, 11)
            }

            val feet = dialog.binding.firstPicker.getContentByCurrValue()
                .replace(dialog.feetSuffix, "").toFloat()

            val inches = dialog.binding.secondPicker.getContentByCurrValue()
                .replace(dialog.inchesSuffix, "").toFloat()

            // Example: 5 ft and 6 in give 5.5 ft, which times 30.48 is 167.64 cm.
            val total = feet + (inches / 12)

            // Feet to centimetres
            dialog.currentValue = (total * 30.48).toFloat()
        }

        dialog.pendingValue = dialog.currentValue
    }
}
