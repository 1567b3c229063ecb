/*
 * When invoked with true and the activity has a DurationPicker, registers a LayoutListener on the
 * minute picker's ViewTreeObserver and hands it the picker and that observer. False or a null
 * picker does nothing.
 */
package app.sport.ui

import android.view.ViewTreeObserver
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class ScrollOnLayoutHandler(private val activity: CreateSportActivity) : (Boolean) -> Unit {
    override fun invoke(scroll: Boolean) {
        if (scroll) {
            val picker = activity.picker
            if (picker != null) {
                val observer: ViewTreeObserver = picker.minutePicker.viewTreeObserver
                observer.addOnGlobalLayoutListener(LayoutListener(picker, observer))
            }
        }
    }

}
