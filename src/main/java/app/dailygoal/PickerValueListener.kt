/*
 * Copies the picker's current label, parsed as an integer, into the fragment's shared
 * selectionData on every value change. It falls back to the step count given at construction when
 * the binding or the picker is gone.
 */
package app.dailygoal

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

class PickerValueListener(
    private val myCustomDailyGoalFragment: CustomDailyGoalFragment,
    private val mStartWalk: Int
) : NumberPickerView.OnValueChangedListener {
    override fun onValueChanged(pickerView: NumberPickerView, oldVal: Int) {
        val INITIAL_INDEX = CustomDailyGoalFragment.INITIAL_INDEX
        val stepCount: Int =
            myCustomDailyGoalFragment.binding?.pickerView?.getContentByCurrValue()?.toInt() ?: mStartWalk
        myCustomDailyGoalFragment.goalViewModel.selectionData.setValue(stepCount)
    }
}
