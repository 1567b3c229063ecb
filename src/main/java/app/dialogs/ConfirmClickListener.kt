/*
 * Handles a click in the calorie input dialog, with the action code passed at construction
 * choosing what happens. Code 0 calls readHeightInput and readWeightInput, then checks heightCm
 * and weightKg. If both pass, it hands them to the fragment's confirm listener and dismisses;
 * otherwise it builds an error message. Any other code moves focus to the second input.
 */
package app.dialogs

import android.view.View
import app.util2.TextViewUtils
import androidx.appcompat.widget.e1_2
import ads.AdShowCounter
import app.util2.formatOneDecimal
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

class ConfirmClickListener(
    private val fragment: CalorieInputDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // validate the inputs and pass them to the listener
                fragment.readHeightInput()
                fragment.readWeightInput()

                val cmValue = fragment.heightCm
                val kgValue = fragment.weightKg

                // Height passes only when it is non-null and lies in 20..250 inclusive. The value
                // is first formatted to one decimal and parsed back, or used as the raw float if
                // that throws. Null gives false. Example: 250.0 passes and 250.1 fails.
                val validHeight = cmValue?.let { cm ->
                    val normalized = try {
                        formatOneDecimal(cm.toFloat()).toFloat()
                    } catch (ex: Exception) {
                        cm.toFloat()
                    }
                    normalized in 20.0..250.0
                } ?: false

                val errorMessage =
                    if (!validHeight) {
                        // When height fails, weight is never checked, so only the height message
                        // is produced.
                        fragment.getString(2131822237)
                    } else {
                        // Uses the same inclusive 20..250 bound as height, formatted through
                        // TextViewUtils instead.
                        val validWeight = kgValue?.let { kg ->
                            val normalized = try {
                                TextViewUtils.formatFloat(kg.toFloat(), 1).toFloat()
                            } catch (ex: Exception) {
                                kg.toFloat()
                            }
                            normalized in 20.0..250.0
                        } ?: false

                        if (validWeight) {
                            // Creates the ActivityStack singleton under a class lock if it is
                            // absent, rechecking inside the lock so two threads cannot both create
                            // it.
                            var stack = ActivityStack.instance
                            if (stack == null) {
                                synchronized(ActivityStack::class.java) {
                                    if (ActivityStack.instance == null) {
                                        ActivityStack.instance = ActivityStack()
                                    }
                                }
                                stack = ActivityStack.instance
                            }
                            if (stack != null) {
                                ActivityStack.getTopActivity()?.let { activity ->
                                    AdShowCounter.showIfReady(activity)
                                }
                            }
                            // The listener is nullable. If it is unset, nothing is passed on, but
                            // the dialog is still dismissed.
                            fragment.onConfirmListener?.invoke(fragment.unitSystem, fragment.weightKg, fragment.heightCm)
                            fragment.dismissSafely()
                            // Returning here skips the error display below.
                            return
                        } else {
                            fragment.getString(2131821183)
                        }
                    }

                FastingApp.instance
                e1_2.n(errorMessage, 0)
            }
            else -> {
                // focus and select the second input
                if (fragment.binding.secondEditText.visibility == View.VISIBLE) {
                    // A hidden second field is left alone.
                    TextViewUtils.focusWhenAttached(fragment.binding.secondEditText)
                    fragment.binding.secondEditText.selectAll()
                }
            }
        }
    }
}
