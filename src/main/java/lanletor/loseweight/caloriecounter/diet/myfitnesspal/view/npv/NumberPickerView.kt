package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of numbers or of the displayed texts, over the platform picker. It tells its listeners
 * each new value while the wheel turns.
 */
class NumberPickerView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    interface OnValueChangedListener {
        fun onValueChanged(pickerView: NumberPickerView, oldVal: Int)
    }

    /**
     * Told each new value: pickers that hand on the picker override the two-argument form, the others
     * the one-argument form.
     */
    interface OnValueChangeListener {
        fun onValueChange(picker: NumberPickerView, newVal: Int) = onValueChange(newVal)

        fun onValueChange(newVal: Int) {}
    }

    private var valueChangedListener: OnValueChangedListener? = null
    private var valueChangeListener: OnValueChangeListener? = null
    private var valueChangeListenerInScrolling: OnValueChangeListener? = null

    init {
        super.setOnValueChangedListener { _, oldVal, newVal ->
            valueChangeListenerInScrolling?.onValueChange(this, newVal)
            valueChangeListener?.onValueChange(this, newVal)
            valueChangedListener?.onValueChanged(this, oldVal)
        }
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener?) {
        valueChangedListener = listener
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        valueChangeListener = listener
    }

    fun setOnValueChangeListenerInScrolling(listener: OnValueChangeListener?) {
        valueChangeListenerInScrolling = listener
    }

    /** Whether the wheel wraps around from the last value to the first. */
    var recyclable: Boolean
        get() = wrapSelectorWheel
        set(value) {
            wrapSelectorWheel = value
        }

    /** Shows [values] as the wheel's texts, values 0 to their count - 1. */
    fun refreshByNewDisplayedValues(values: Array<String>) {
        displayedValues = null
        minValue = 0
        maxValue = values.size - 1
        displayedValues = values
    }

    /** The text shown for the current value: its displayed value, or the number itself. */
    fun getContentByCurrValue(): String =
        displayedValues?.getOrNull(value - minValue) ?: value.toString()
}
