/*
 * Keeps the second wheel of DoublePickerDialog in step with the first while the first scrolls. At
 * the first wheel's top index, the second is reset to one entry. Below it, the second is refilled
 * with digits 0 to 9.
 */
package app.dialogs

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

class PickerValueListener(private val picker: NumberPickerView, private val owner: DoublePickerDialog) :
    NumberPickerView.OnValueChangeListener {
    /**
     * The Int parameter is the new index. It shadows the picker field, which is why the view is
     * reached through this.picker.
     */
    override fun onValueChange(picker: Int) {
        val isFirst = picker == this.picker.maxValue
        if (isFirst) {
            this.owner.resetSecondPicker()
        } else {
            val list = ArrayList<String>()
            var i = 0
            while (i < 10) {
                list.add("$i")
                i++
            }
            this.owner.fillSecondPicker(list)
        }
    }
}
