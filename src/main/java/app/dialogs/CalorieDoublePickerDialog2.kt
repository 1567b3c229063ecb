/*
 * Bottom-sheet dialog that edits a calorie value on two wheel pickers: whole units on firstPicker
 * and tenths on secondPicker. onCreateView inflates the lazy binding, sets the caption, shows a
 * group based on showCompact, and calls updatePickers to load both wheels. Scrolling the second
 * wheel runs CalorieValueChangeListener, which writes the picked number back into calories and
 * currentValue, so the fields and the wheels share state. In IMPERIAL mode the wheels show a
 * converted number while calories keeps the metric-side value, and 250 or more is shown as 551.1.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.NumberPickerSheetBinding
import app.callback.ActionClickListener
import app.click.ClickDispatcher3
import app.click.ClickRouter
import app.model.ui.UnitSystem2
import app.ui.callback.DispatchingClickListener
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.ArrayList

class CalorieDoublePickerDialog2() : BaseBottomDialog() {

    var calories = 0f
    var showCompact = false
    /**
     * The metric wheels are loaded from this value; it is copied from calories when the view is
     * built and rewritten after each scroll.
     */
    var currentValue = 0f
    var callback: OnCalorieSelectedListener? = null
    var unit = UnitSystem2.METRIC
    var title: String? = null
    /**
     * The factory uses this constructor; the no-argument one leaves METRIC, 0 calories and no
     * callback.
     */
    constructor(
        unit: UnitSystem2, calories: Float, callback: OnCalorieSelectedListener?,
        compact: Boolean,
        title: String? = null
    ) : this() {
        this.unit = unit
        this.calories = calories
        this.callback = callback
        this.showCompact = compact
        this.title = title
    }

    /**
     * Inflated on first access of binding, with no parent. The listener reaches the pickers
     * through binding, so both work on this one instance.
     */
    private val lazyBinding = lazy {
        DataBindingUtil.inflate<NumberPickerSheetBinding>(
            layoutInflater, R.layout.layout_dialog_calorie_double_picker_with_change_unit, null, false
        )
    }
    val binding: NumberPickerSheetBinding by lazyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Remove dialog title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A view keeps only one click listener, so this one is replaced below whenever the
        // fragment is added.
        binding.titleView.setOnClickListener(DispatchingClickListener(this, 9))
        setCancelable(true)
        var unitRes = R.string.dialog_number_of_servings_title
        // All text and picker setup runs only while the fragment is attached; otherwise the bare
        // root is returned.
        if (isAdded) {
            // A null or empty title falls back to the servings title string.
            binding.valueView.text = if (title.isNullOrEmpty()) getString(unitRes) else title
            binding.titleView.setOnClickListener(ClickDispatcher3(this, 8))
            binding.captionView.setOnClickListener(ClickRouter(this, 8))
            currentValue = calories
            updatePickers()

            // Compact mode keeps secondGroup INVISIBLE so it still takes space, and pushes
            // contentLayout down by dp_50, but only when its params are ConstraintLayout ones.
            if (showCompact) {
                binding.firstGroup.visibility = View.VISIBLE
                binding.secondGroup.visibility = View.INVISIBLE
                (binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topMargin = resources.getDimension(R.dimen.dp_50).toInt()
                }
            } else {
                binding.firstGroup.visibility = View.GONE
                binding.secondGroup.visibility = View.VISIBLE
                // Each view id referenced by the secondGroup helper gets its own
                // ActionClickListener with code 5.
                binding.secondGroup.referencedIds.forEach {
                    binding.root.findViewById<View>(it).setOnClickListener(ActionClickListener(this, 5))
                }
            }
            // firstPicker reports to PickerValueListener2 and secondPicker to
            // CalorieValueChangeListener, both while scrolling.
            binding.firstPicker.setOnValueChangeListenerInScrolling(PickerValueListener2(this))
            binding.secondPicker.setOnValueChangeListenerInScrolling(CalorieValueChangeListener(this))
        }
        return binding.root
    }

    // Whole part on the first picker, tenths on the second
    fun updatePickers() {
        // Works out the whole part and the tenth digit, fills firstPicker with labels and selects
        // the matching index. It then sets secondPicker's label range from where that index falls.
        val a: MutableList<String> = ArrayList()
        var first = currentValue.toInt()
        // For 123.4 the tenths term is 1234 − 1230 = 4. It is rounded through roundFloat and then
        // truncated, giving first 123 and second 4.
        var second = TextViewUtils.roundFloat(currentValue * 10 - currentValue.toInt() * 10, 1).toInt()
        // Imperial converts calories, not currentValue, to one decimal. 250 or more is pinned to
        // 551.1, which gives first 551 and second 1.
        if (unit == UnitSystem2.IMPERIAL && context != null) {
            val currentKcal = TextViewUtils.formatOneDecimal(
                if (calories >= 250) 551.1f else WeightUnits.kgToPounds(0, calories.toDouble()).toFloat()
            ).toFloat()
            first = currentKcal.toInt()
            second = TextViewUtils.roundFloat((currentKcal - currentKcal.toInt()) * 10, 1).toInt()
        }
        // If rounding lifts a term such as 9.9999 to ten tenths, the ten carries into the whole
        // part, so 99 and 10 become 100 and 0.
        if (second == 10) {
            first++
            second = 0
        }
        if (unit == UnitSystem2.METRIC) {
            // Labels 20 to 250 make 231 entries, and the index is first − 20, so 123 sits at 103.
            // A first value outside the range leaves index 0, which shows 20.
            var defaultValue = 0
            for (i in 20..250) {
                if (first == i) defaultValue = a.size
                a.add(i.toString())
            }
            binding.actionView.text = getString(R.string.max_calorie_count)
            binding.hintView.text = getString(R.string.kcal_range_hint_metric)
            binding.firstPicker.deleteAllValues()
            binding.firstPicker.apply {
                displayedValues = a.toTypedArray()
                minValue = 0
                maxValue = a.size - 1
            }
            binding.firstPicker.value = defaultValue

            // At the top label 250 the tenths wheel collapses to a single position 0. Otherwise it
            // offers 0 to 9, where the index equals the digit.
            val useValue = a[a.size - 1].toInt()
            if (first == useValue) {
                resetPicker()
                binding.secondPicker.value = second
            } else {
                setNumberRange(0, 9)
                binding.secondPicker.value = second
            }
        } else {
            // Imperial labels run from 44 to 551, 508 entries, and the index is first − 44.
            var defaultValue = 0
            for (i in 44..551) {
                if (first == i) defaultValue = a.size
                a.add(i.toString())
            }
            binding.firstPicker.deleteAllValues()
            binding.firstPicker.apply {
                displayedValues = a.toTypedArray()
                minValue = 0
                maxValue = a.size - 1
            }
            binding.firstPicker.value = defaultValue
            binding.actionView.text = getString(R.string.calorie_max_count)
            binding.hintView.text = getString(R.string.kcal_range_hint)
            // At the bottom label 44 the tenths wheel shows 1 to 9, so digit d sits at index d − 1
            // and the loop shifts second down by one. A digit of 0 stays at index 0, which shows
            // 1.
            if (defaultValue == binding.firstPicker.minValue) {
                setNumberRange(1, 9)
                for (i in 1..9) {
                    if (second == i) {
                        second -= 1
                        break
                    }
                }
                binding.secondPicker.value = second
            } else if (defaultValue == binding.firstPicker.maxValue) {
                setNumberRange(0, 1)
                binding.secondPicker.value = second
            } else {
                setNumberRange(0, 9)
                binding.secondPicker.value = second
            }
        }
    }

    /**
     * Collapses secondPicker to one position 0 with recycling off. It is used when no tenths may
     * follow the metric maximum.
     */
    fun resetPicker() {
        binding.secondPicker.apply {
            deleteAllValues()
            resetState()
            isRecyclable = false
            minValue = 0
            maxValue = 0
            minValueShow = 0
        }
    }

    /**
     * Labels min..max land at indexes 0..max−min, so the index is digit − min. Recycling is
     * switched back on, undoing resetPicker.
     */
    fun setNumberRange(min: Int, max: Int) {
        val a: MutableList<String> = ArrayList()
        for (i in min..max) {
            a.add(i.toString())
        }
        binding.secondPicker.apply {
            isRecyclable = true
            deleteAllValues()
            displayedValues = a.toTypedArray()
            minValue = 0
            maxValue = a.size - 1
        }
    }

    interface OnCalorieSelectedListener {
        fun onSelected(value: Float, unit: UnitSystem2)
    }

    /**
     * create always builds the non-compact layout.
     */
    companion object DialogFactory {
        const val DEFAULT_FLAG = 0
        fun create(
            unit: UnitSystem2, calories: Float,
            callback: OnCalorieSelectedListener?, title: String? = null
        ): CalorieDoublePickerDialog2 {
            return CalorieDoublePickerDialog2(unit, calories, callback, false, title)
        }
    }
}
