/*
 * Converts the two wheels of CalorieDoublePickerDialog into centimetres and stores the result as
 * both currentValue and pendingValue.
 */
package app.dialogs

import app.model.ui.UnitSystem2
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

internal class HeightValueListener(private val c: CalorieDoublePickerDialog) : NumberPickerView.OnValueChangeListener {
    override fun onValueChange(newVal: Int) {
       // Metric adds the whole part and the tenths, rounded to one decimal. Imperial strips the
       // suffixes and computes (feet + inches / 12) × 30.48, so 5 feet 6 inches gives 167.64.
       val newValue = if (c.unit === UnitSystem2.METRIC) {
            TextViewUtils.roundFloat(c.binding.firstPicker.getContentByCurrValue().toInt() + c.binding.secondPicker.getContentByCurrValue().toFloat() / 10, 1)
        } else {
            ((c.binding.firstPicker.getContentByCurrValue().replace(c.feetSuffix,
                "").toFloat() + c.binding.secondPicker.getContentByCurrValue().replace(c.inchesSuffix,
                "").toFloat() /
                    12) * 30.48).toFloat()
        }
        c.currentValue = newValue
        c.pendingValue = newValue
    }
}
