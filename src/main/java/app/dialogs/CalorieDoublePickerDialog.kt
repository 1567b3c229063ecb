/*
 * Shows a two-wheel picker in a bottom dialog for a value in centimetres, entered either as whole
 * centimetres plus tenths or as feet plus inches, and reports it through ChangeCallback. The
 * constructor stores the unit, the value rounded to one decimal and the callback. onCreateView
 * copies currentValue into pendingValue, fills both wheels with refreshPickers and then attaches
 * the wheel listeners. refreshPickers, populateRange and clearPicker build the label arrays, and
 * HeightValueListener parses those labels back into currentValue and pendingValue as the wheels
 * move. Saving sends pendingValue with unit to the listener and dismisses.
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
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class CalorieDoublePickerDialog : BaseBottomDialog {

    interface ChangeCallback {
        fun onValueChanged(value: Float, unit: UnitSystem2)
    }

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Chooses the wheel layout: METRIC gives whole centimetres plus tenths, and any other value
     * gives feet plus inches.
     */
    var unit: UnitSystem2 = UnitSystem2.METRIC

    /**
     * The wheels start from this value; the imperial branch of refreshPickers converts this value,
     * not pendingValue, into feet and inches.
     */
    var currentValue: Float = 0F

    /**
     * Handed to the listener on save; onCreateView sets it from currentValue, and
     * HeightValueListener keeps the two equal.
     */
    var pendingValue: Float = 0F
    /**
     * When true, only firstGroup is shown and the content is pushed down by dp_50; when false,
     * secondGroup is shown and each of its referenced views saves and dismisses. Both constructors
     * leave it false.
     */
    var compactLayout: Boolean = false

    /**
     * While null, saving only dismisses the dialog.
     */
    var listener: ChangeCallback? = null

    constructor()

    /**
     * `size` is stored as the listener, and the value is rounded to one decimal before it is kept.
     */
    constructor(
        unit: UnitSystem2,
        value: Float,
        size: ChangeCallback
    ) : this() {
        this.unit = unit
        this.currentValue = TextViewUtils.roundFloat(value, 1)
        this.listener = size
        compactLayout = false
    }

    object DialogFactory {
        fun create(
            unit: UnitSystem2,
            value: Float,
            listener: ChangeCallback
        ): CalorieDoublePickerDialog {
            return CalorieDoublePickerDialog(unit, value, listener)
        }
    }

    /**
     * Inflated once without a parent and returned from onCreateView, so every method here works on
     * the same views.
     */
    val binding: NumberPickerSheetBinding by lazy {
        DataBindingUtil.inflate<NumberPickerSheetBinding>(layoutInflater, R.layout.layout_dialog_calorie_double_picker_with_change_unit, null, false)
    }

    /**
     * Both suffixes are appended when labels are built and stripped again before parsing, so the
     * text added and removed must match exactly, or toInt and toFloat throw.
     */
    val inchesSuffix by lazy { " " + getString(R.string.inch_short) }
    val feetSuffix by lazy { " " + getString(R.string.feet_short) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding.titleView.setOnClickListener {
            dismiss()
        }
        setCancelable(true)
        // Setup runs only while the fragment is attached; otherwise the bare root is returned with
        // no values or listeners.
        if (isAdded) {
            binding.valueView.setText(getString(R.string.action_saving))
            binding.titleView.setOnClickListener(ActionClickListener(this, 4))
            // Tapping the caption saves: the callback receives pendingValue and unit, and then the
            // dialog closes.
            binding.captionView.setOnClickListener {
                listener?.onValueChanged(pendingValue, unit)
                dismiss()
            }

            // Must come before refreshPickers, which reads pendingValue for the metric wheels.
            pendingValue = currentValue
            refreshPickers()
            if (compactLayout) {
                binding.firstGroup.setVisibility(View.VISIBLE)
                binding.secondGroup.setVisibility(View.INVISIBLE)

                val lp = binding.contentLayout.getLayoutParams()
                (lp as? ConstraintLayout.LayoutParams)?.let {
                    it.topMargin = resources.getDimension(R.dimen.dp_50).toInt()
                }
            } else {
                binding.firstGroup.setVisibility(View.GONE)
                binding.secondGroup.setVisibility(View.VISIBLE)

                binding.secondGroup.getReferencedIds().forEach { id ->
                    val wrapper = binding.root.findViewById<View>(id)
                    wrapper.setOnClickListener {
                        listener?.onValueChanged(pendingValue, unit)
                        dismiss()
                    }
                }
            }

            binding.firstPicker.setOnValueChangeListenerInScrolling(
                HeightPickerListener(
                    this
                )
            )
            binding.secondPicker.setOnValueChangeListenerInScrolling(
                HeightValueListener(
                    this
                )
            )
        }

        return binding.root
    }

    /**
     * Fill both pickers from [pendingValue] and [unit].
     */
    fun refreshPickers() {
        val first = mutableListOf<String>()

        var selectedFirst: Int

        // Splits the value into a whole part and tenths; for example, 170.5 gives left 170 and
        // right (1705 - 1700) = 5.
        val integer = pendingValue.toInt()

        var left = integer
        var right = ((pendingValue * 10) - (integer * 10)).toInt()

        if (unit === UnitSystem2.METRIC) {
            selectedFirst = 0
            // Labels 100..250 put centimetre c at index c - 100, so 170 selects index 70; a value
            // outside the range leaves index 0.
            for (i in 100..250) {
                if (left == i) {
                    selectedFirst = first.size
                }
                first.add(i.toString())
            }

            binding.actionView.setVisibility(View.VISIBLE)
            binding.actionView.setText(getString(R.string.cm_zero_hint))
            binding.unitView.setVisibility(View.VISIBLE)

            binding.hintView.setText(getString(R.string.hint_weight_picker_unit_kg))

            // At the top of the range the second wheel is reduced to one placeholder entry, so no
            // tenths can be added above 250.
            if (left == 250) {
                clearPicker()
            } else {
                populateRange(0, 9)
            }
        } else {
            val context = context
            val inches: Int
            if (context != null) {
                AppSettings.getInstance(context)
                // Feet and inches come from cmToFeetInches only when a context exists; without
                // one, feet stay as the whole part of pendingValue and inches are 0.
                left = AppSettings.cmToFeetInches(currentValue).first as Int
                AppSettings.getInstance(context)
                inches = AppSettings.cmToFeetInches(currentValue).second as Int
            } else {
                inches = 0
            }

            selectedFirst = 0
            // Feet 3..8 sit at index feet - 3, and feet outside that range fall back to index 0.
            for (index in 3..8) {
                if (left == index) {
                    selectedFirst = first.size
                }
                first.add(index.toString() + feetSuffix)
            }

            binding.unitView.setVisibility(View.GONE)
            binding.actionView.setVisibility(View.GONE)
            binding.hintView.setText(getString(R.string.hint_height_picker_unit_inches))

            // The inch range depends on the feet index: index 0 gives 3..11, the last index (8
            // feet) gives 0..2, and any other index gives 0..11.
            if (selectedFirst == 0) populateRange(3, 11)
            else populateRange(
                0,
                if (selectedFirst == first.size - 1) 2 else 11
            )

            // Finds the index whose label, minus the suffix, equals the inch count; if none
            // matches, right keeps the tenths value computed above.
            for ((index, value) in binding.secondPicker.getDisplayedValues().withIndex()) {
                if (value.replace(inchesSuffix, "").toInt() == inches) {
                    right = index
                }
            }
        }

        // Picker values are indices rather than numbers (min 0, max the last label), so setValue
        // takes the positions found above.
        binding.firstPicker.stopScrolling()
        val firstValues = first.toTypedArray()
        binding.firstPicker.setDisplayedValues(firstValues)
        binding.firstPicker.setMinValue(0)
        binding.firstPicker.setMaxValue(firstValues.size - 1)
        binding.firstPicker.setValue(selectedFirst)
        // The second wheel was already filled by populateRange or clearPicker, so right is an
        // index into those labels.
        binding.secondPicker.setValue(right)
        binding.secondPicker.requestLayout()
    }

    /**
     * Populate the second picker with a range of values.
     */
    fun populateRange(
        start: Int,
        end: Int
    ) {
        // Labels start..end map to indices 0..end-start; for example, populateRange(3, 11) gives
        // nine entries with 3 at index 0. Imperial labels carry inchesSuffix.
        val list = mutableListOf<String>()
        for (i in start..end) {
            if (unit === UnitSystem2.METRIC) {
                list.add(i.toString())
            } else {
                list.add(i.toString() + inchesSuffix)
            }
        }

        // Turns recycling back on, since clearPicker turns it off.
        binding.secondPicker.setRecyclable(true)
        binding.secondPicker.stopScrolling()
        val values = list.toTypedArray()
        binding.secondPicker.setDisplayedValues(values)
        binding.secondPicker.setMinValue(0)
        binding.secondPicker.setMaxValue(values.size - 1)
    }

    /**
     * Reset the second picker to a single placeholder entry.
     */
    fun clearPicker() {
        // Leaves exactly one entry at index 0, so the wheel has nothing to scroll to.
        binding.secondPicker.apply {
            stopScrolling()
            reset()
            setRecyclable(false)

            setMinValue(0)
            setMaxValue(0)
            setMinValueShow(0)

            val values = arrayOf(uf.a_2.m("", ""))
            setDisplayedValues(values)

            setMinValue(0)
            setMaxValue(values.size - 1)
        }
    }

}
