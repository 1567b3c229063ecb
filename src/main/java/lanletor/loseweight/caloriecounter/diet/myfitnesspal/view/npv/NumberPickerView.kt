package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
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
        @JvmName("setWrapAround") set(value) {
            wrapSelectorWheel = value
        }

    var isRecyclable: Boolean
        get() = recyclable
        @JvmName("setRecyclableFlag") set(value) {
            recyclable = value
        }

    fun setRecyclable(recyclable: Boolean) {
        this.recyclable = recyclable
    }

    /** The lowest value the wheel shows. */
    var minValueShow: Int
        get() = minValue
        @JvmName("setLowestValue") set(value) {
            minValue = value
        }

    fun setMinValueShow(value: Int) {
        minValueShow = value
    }

    /** How many values one turn of the wheel holds. */
    val oneRecycleSize: Int
        get() = maxValue - minValue + 1

    fun setValueNotFromZero(value: Int) {
        this.value = value
    }

    /**
     * Stops a fling where it is, as a touch held on the wheel does: the press stops the fling, and its release
     * (after the tap time, so no tap) snaps the wheel to the nearest value.
     */
    fun stopScrolling() {
        val now = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width / 2f, height / 2f, 0)
        val up = MotionEvent.obtain(now, now + ViewConfiguration.getTapTimeout() + 1, MotionEvent.ACTION_UP, width / 2f, height / 2f, 0)
        onInterceptTouchEvent(down)
        onTouchEvent(up)
        down.recycle()
        up.recycle()
    }

    /** Stops the wheel, so that new values can be set. */
    fun reset() {
        stopScrolling()
    }

    fun resetState() {
        reset()
    }

    /** Drops the displayed texts, so that a new range of any size can be set. */
    fun deleteAllValues() {
        displayedValues = null
    }

    fun resetCounterWindowRect() {
        requestLayout()
    }

    fun refreshAfterUpdate() {
        invalidate()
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
