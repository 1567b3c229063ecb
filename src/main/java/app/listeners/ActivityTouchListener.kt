/*
 * Maps touch events to a behavior chosen by id: 0 hides the keyboard if an EditText holds focus, 1
 * clears the sport form's fields, and any other value pauses the banner's auto-scroll while it is
 * pressed. The activity must be of the type its id expects, or the cast throws.
 */
package app.listeners

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PremiumBanner

class ActivityTouchListener(
    private val activity: KeyEvent.Callback,
    private val id: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (id) {
            0 -> {
                val cmfa = activity as CreateModifyFoodActivity
                val focusView = cmfa.getWindow().getCurrentFocus()
                if (focusView is EditText) {
                    TextViewUtils.hideKeyboard(focusView)
                }
            }
            1 -> {
                val csa = activity as CreateSportActivity
                csa.clearEditTexts()
            }
            else -> {
                val banner = activity as PremiumBanner
                when (event.getAction()) {
                    // Down stops the scroll job; up or cancel restarts it.
                    MotionEvent.ACTION_DOWN ->
                        banner.autoScrollJob?.cancel(null)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        banner.startAutoScroll()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
