/*
 * Picker dialog for a goal amount that can be shown in two units. initViews takes the starting
 * unit from the stored water unit, fills the picker and wires the unit controls and the OK button.
 * Each unit toggle first saves the picker's row and value, then rebuilds the list so the same row
 * stays selected. OK passes the unit index and the chosen number to onValueSelected.
 */
package app.dialogs

import android.view.View
import common.CollectionUtils
import app.prefs.Settings2

class NumberPickerFragment(
    initialValue: Int,
    val isImperial: Boolean,
    val onValueSelected: (Int, Int) -> Unit
) : CalorieDailyGoalDialog() {
    var currentValue = initialValue
    var unitIndex: Int? = null
    /**
     * Row to select in the picker. A value of -1 means none yet, and updateValueList searches for
     * currentValue only while this is negative.
     */
    var selectedIndex = -1

    override fun initViews() {
        if (context != null) {
            unitArrow?.visibility = View.VISIBLE
            unitText?.visibility = View.VISIBLE
            if (Settings2.getInstance(context!!).getWaterUnit() == 0) {
                unitIndex = 0
                unitGoalText?.text = resources.getString(2131822271)
                unitText?.text = resources.getString(2131822271)
            } else {
                unitIndex = 1
                unitGoalText?.text = resources.getString(2131822270)
                unitText?.text = resources.getString(2131822270)
            }
        }
        // If context was null, unitIndex is still null here, and updateValueList treats null the
        // same as unit 1.
        updateValueList()
        if (isImperial) {
            titleText?.text = getString(2131820822)
        } else {
            titleText?.text = getString(2131820834)
        }

        unitArrow?.setOnClickListener {
            toggleUnit()
            updateValueList()
        }

        unitText?.setOnClickListener {
            toggleUnit()
            updateValueList()
        }

        okButton?.setOnClickListener {
            val displayedValues = goalPicker?.getContentByCurrValue()
            onValueSelected(
                unitIndex ?: 0,
                displayedValues?.toInt() ?: currentValue
            )
            dismiss()
        }
    }

    fun toggleUnit() {
        if (context != null) {
            if (unitIndex == null || unitIndex != 1) {
                unitIndex = 1
                unitGoalText?.text = resources.getString(2131822270)
                unitText?.text = resources.getString(2131822270)
            } else {
                unitIndex = 0
                unitGoalText?.text = resources.getString(2131822271)
                unitText?.text = resources.getString(2131822271)
            }
            // These are saved before updateValueList rebuilds the list. Because selectedIndex is
            // then non-negative, the rebuilt list keeps the same row instead of searching again.
            selectedIndex = goalPicker?.value ?: selectedIndex
            currentValue = goalPicker?.getContentByCurrValue()?.toInt() ?: currentValue
        }
    }

    fun updateValueList() {
        val displayedValues = arrayListOf<String>()
        // isImperial picks the range and unitIndex picks the display. Imperial gives 50..1000 in
        // steps of 50 (20 rows); otherwise the range is 1000..5000 in steps of 100 (41 rows).
        var start = if (isImperial) 50 else 1000
        val end = if (isImperial) 1000 else 5000
        val step = if (isImperial) 50 else 100

        if (unitIndex == null || unitIndex != 0) {
            for (i in start..end step step) {
                val displayValue = CollectionUtils.toImperial(i)
                displayedValues.add(displayValue.toString())
                // currentValue is compared with the converted number, so it must already be in the
                // displayed unit to match.
                if (selectedIndex < 0 && currentValue == displayValue) {
                    selectedIndex = displayedValues.size - 1
                }
            }
        } else {
            for (i in start..end step step) {
                displayedValues.add(i.toString())
                if (selectedIndex < 0 && currentValue == i) {
                    selectedIndex = displayedValues.size - 1
                }
            }
        }

        goalPicker?.displayedValues = displayedValues.toTypedArray()

        goalPicker?.minValue = 0
        goalPicker?.maxValue = (displayedValues.size - 1)

        // If no row matched, the picker keeps its previous position.
        selectedIndex.takeIf { it >= 0 }?.let { goalPicker?.value = it }
    }

}
