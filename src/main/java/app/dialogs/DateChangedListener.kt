/*
 * Forwards each picker date change to the dialog's onDateSet callback, if any, and then dismisses
 * the dialog, so a single change both reports and closes it.
 */
package app.dialogs

import android.widget.DatePicker

internal class DateChangedListener(
    private val owner: CalorieDatePickerDialog
) : DatePicker.OnDateChangedListener {

    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        owner.onDateSet?.invoke(year, monthOfYear, dayOfMonth)
        owner.dismissSafely()
    }
}
