package app.callbacks

import app.callback.BmiCard
import kotlin.jvm.internal.Ref

/**
 * The BMI card's update that BmiResultHandler posts (kind 3 of androidx/window/embedding/f_2.kt, which stays out
 * of the build: its other kinds are the window library's internals): the scale shows [bmi], and the state text
 * under it takes the scale's state and colour.
 */
class BmiStateUpdate(private val bmiCard: BmiCard, private val bmi: Ref.FloatRef) : Runnable {
    override fun run() {
        try {
            bmiCard.bmiView.setBMIValue(bmi.element.toDouble())
            bmiCard.bmiStateText.text = bmiCard.bmiView.stateText
            bmiCard.bmiStateText.setTextColor(bmiCard.bmiView.stateColor)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
