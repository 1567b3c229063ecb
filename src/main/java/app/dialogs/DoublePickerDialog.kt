/*
 * Bottom picker for a goal with one decimal digit. The first wheel holds whole values 1 to 50 and
 * the second holds the tenths digit. The secondary constructor stores the starting goal and a
 * listener. PickerValueListener watches the first wheel while it scrolls and calls
 * resetSecondPicker or fillSecondPicker. As a result, the second wheel shows a single entry at the
 * top whole value and ten digits below it. Both button listeners receive this dialog and the code
 * 8.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.clicks.ActionClickListener
import strings.StringDecoder
import app.ui.callback.DispatchingClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import java.math.BigDecimal
import kotlin.math.max

open class DoublePickerDialog() : BaseBottomDialog() {

    var cancelButton: TextView? = null
    var okButton: TextView? = null
    var firstPicker: NumberPickerView? = null
    var secondPicker: NumberPickerView? = null

    /**
     * Starting value. onCreateView raises it to 1 when it is 1 or less.
     */
    var goal = 0f

    var listener: OnGoalSelectedListener? = null

    constructor(goal: Float, listener: OnGoalSelectedListener?) : this() {
        this.goal = goal
        this.listener = listener
    }

    /**
     * Used when the whole part is at its top value. Recycling is turned off, and the second wheel
     * is left with a single entry at index 0.
     */
    fun resetSecondPicker() {
        this.secondPicker?.let {
            it.resetCounterWindowRect()
            it.refreshAfterUpdate()
            it.setRecyclable(false)
            // The range is narrowed to 0..0 before the one-element array is assigned and is set
            // again afterwards. This keeps the bounds within the array length on both sides of the
            // swap.
            it.minValue = 0
            it.maxValue = 0
            it.setMinValueShow(0)
            val secondPickerDisplayedValues = arrayOf(
                StringDecoder.decode("", "")
            )
            it.displayedValues = secondPickerDisplayedValues
            it.minValue = 0
            it.maxValue = secondPickerDisplayedValues.size - 1
        }
    }

    /**
     * Turns wrapping back on and shows the given strings with index range 0 to size minus 1. An
     * empty list would give a maxValue of -1.
     */
    fun fillSecondPicker(secondPickerList: ArrayList<String>) {
        this.secondPicker?.let {
            it.setRecyclable(true)
            it.resetCounterWindowRect()
            val secondPickerDisplayedValues = secondPickerList.toTypedArray()
            it.displayedValues = secondPickerDisplayedValues
            it.minValue = 0
            it.maxValue = secondPickerDisplayedValues.size - 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.layout_dialog_calorie_double_picker, container)
        if(isAdded) {
            rootView.findViewById<TextView>(R.id.tv_unit_goal)?.text = StringDecoder.decode("", "")
            cancelButton = rootView.findViewById(R.id.tv_cancel)
            okButton = rootView.findViewById(R.id.tv_ok)
            firstPicker = rootView.findViewById(R.id.goal_pick_first)
            secondPicker = rootView.findViewById(R.id.goal_pick_second)

            cancelButton?.setOnClickListener(ActionClickListener(this, 8))
            okButton?.setOnClickListener(DispatchingClickListener(this, 8))
            // The first wheel starts at 1, so lower goals are lifted, for example 0.5 becomes 1.
            goal = if (goal <= 1f) 1f else goal
            val firstPickerList = ArrayList<String>()
            // Index i-1 holds the text i, so a wheel index equals the whole value minus 1.
            for (i in 1..50) {
                firstPickerList.add(i.toString())
            }
            this.firstPicker?.let {
                val firstPickerDisplayedValues = firstPickerList.toTypedArray()
                it.displayedValues = firstPickerDisplayedValues
                it.minValue = 0
                it.maxValue = firstPickerDisplayedValues.size - 1
                it.setOnValueChangeListenerInScrolling(PickerValueListener(it, this))
                // For example, a goal of 12.3 has toInt 12 and gives index 11, which shows "12".
                it.value = max(goal.toInt() - 1, 0)
            }
            this.secondPicker?.let {
                // Only an exact 50.0 locks the second wheel. A goal of 50.5 still gets the ten
                // digits.
                if (goal == firstPickerList.last().toFloat()) {
                    resetSecondPicker()
                } else {
                    val list = ArrayList<String>()
                    var i = 0
                    while (i < 10) {
                        list.add("$i")
                        i++
                    }
                    fillSecondPicker(list)
                    // Building BigDecimal from the float's string keeps its shown decimals. For
                    // 12.3: 12.3 minus 12 is 0.3, times 10 is 3, so index 3 shows digit 3. A goal
                    // like 12.35 gives 3.5, which truncates to 3.
                    it.value = BigDecimal(goal.toString())
                        .subtract(BigDecimal(goal.toInt()))
                        .multiply(BigDecimal(10))
                        .toInt()
                }
            }
        }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        return rootView
    }

    companion object {
        /**
         * Same as calling the secondary constructor.
         */
        fun newInstance(initialGoal: Float, listener: OnGoalSelectedListener?): DoublePickerDialog {
            return DoublePickerDialog(initialGoal, listener)
        }
    }

    /**
     * This class only stores the listener and never calls it itself.
     */
    fun interface OnGoalSelectedListener {
        fun onGoalSelected(calorieGoal: Float)
    }
}
