/*
 * Runs one of several view jobs chosen by `kind`, casting `first` and `second` to the types that
 * kind expects. Kind 1 pushes a BMI value into `BMIView` and copies the view's resulting state
 * text and colour onto the card's label. Any other kind tells a `DisallowInterceptTouchScrollView`
 * whether to stop intercepting touches, based on where a given view sits.
 */
package app.tasks

import androidx.sqlite.db.SupportSQLiteDatabase
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.callback.BmiCard
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DisallowInterceptTouchScrollView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView
import java.util.Collections

class BindRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val manager = first as SupportSQLiteDatabase
                Collections.emptyList<Any?>()
                throw NullPointerException()
            }
            1 -> {
                val this_ = first as BmiCard
                // The value is read from the FloatRef when run() executes, so whatever the caller
                // stored there by then is what gets shown.
                val this_return_value = second as kotlin.jvm.internal.Ref.FloatRef
                val bmiLabel: AppCompatTextView = this_.bmiStateText
                val bmiView: BMIView = this_.bmiView
                try {
                    bmiView.setBMIValue(this_return_value.element.toDouble())
                    // stateText and stateColor are read after setBMIValue, so the label follows
                    // the value just set.
                    bmiLabel.text =
                        bmiView.stateText
                    bmiLabel.setTextColor(
                        bmiView.stateColor
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val view = first as View?
                val disallowInterceptTouchScrollView = second as DisallowInterceptTouchScrollView?
                if (view != null && disallowInterceptTouchScrollView != null) {
                    // For example, a view at y 1200 in a scroll view 1000 high gives true, and at
                    // y 800 gives false; a null view or scroll view leaves the setting unchanged.
                    disallowInterceptTouchScrollView.setDisallowInterceptTouch(view.y > disallowInterceptTouchScrollView.getHeight())
                }
            }
        }
    }
}
