/*
 * Reuses the calorie-goal dialog layout as a plain list picker. The caller supplies a title, the
 * labels to show, the starting index and a callback. initViews then sets the title, narrows both
 * dividers to one dimension, hides the three unit views and loads the labels into the goal picker.
 * The OK button is wired to a click dispatcher.
 */
package app.dialogs

import android.view.View
import app.water.listeners.ReminderIntervalHandler
import app.click.ClickDispatcher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class NumberPickerDialog() : CalorieDailyGoalDialog() {

    // region ================= Fields =================

    var value: Int = 0
    var displayedValues: Array<String> = arrayOf()
    var title: String = ""
    /**
     * Default that discards values, left in place when the no-argument constructor is used.
     */
    var onValueChanged: (Int) -> Unit = IgnoreValueCallback
    object IgnoreValueCallback : (Int) -> Unit {
        override fun invoke(value: Int) {
        }
    }
    // endregion

    constructor(
        value: Int,
        displayedValues: Array<String>,
        title: String,
        onValueChanged: ReminderIntervalHandler
    ) : this() {
        this.value = value
        this.displayedValues = displayedValues
        this.title = title
        this.onValueChanged = onValueChanged
    }

    // region ================= Lifecycle =================

    override fun initViews() {
        titleText?.text = title

        // Set top and second divider widths
        val width = dividerTop?.resources?.getDimension(R.dimen.dp_96)?.toInt() ?: 0
        dividerTop?.layoutParams?.width = width
        dividerSecond?.layoutParams?.width = width

        // Hide the unit views
        unitText?.visibility = View.GONE
        unitArrow?.visibility = View.GONE
        unitGoalText?.visibility = View.GONE
        goalPicker?.run {
            displayedValues = this@NumberPickerDialog.displayedValues
            minValue = 0
            // The picker works on indices, so three labels give a range of 0 to 2, and value must
            // fall inside it.
            maxValue = this@NumberPickerDialog.displayedValues.size - 1
            value = this@NumberPickerDialog.value
        }

        // Setup buttons
        okButton?.setOnClickListener(ClickDispatcher(this, 5))
    }

    // endregion

}
