/*
 * Fills the BMI card from a dated weight record. With a weight, it hides the empty cover, works
 * out the BMI from the stored height, shows it to one decimal and posts a BmiStateUpdate to the
 * gauge view. Without a weight, it clears the value text, the state text and the gauge, then asks
 * the gauge to redraw.
 */
package app.callback

import android.app.Activity
import app.model.DateStamp
import app.prefs.AppSettings
import app.stepcounter.utils.MathUtils
import strings.StringDecoder
import app.util2.TextViewUtils
import kotlin.jvm.internal.Ref

class BmiResultHandler(
    private val bmiCard: BmiCard,
    private val activity: Activity
) : Function1<DateStamp?, Unit> {

    override fun invoke(stamp: DateStamp?) {
        val card = bmiCard
        val act = card.activity
        if (act != null) {
            val weight: Float? = stamp?.weight
            val height = AppSettings.get(activity).getHeight(true)
            val bmiView = card.bmiView
            val valueText = card.bmiValueText
            if (weight != null) {
                // 8 is View.GONE, so the empty cover is hidden once there is a weight.
                card.emptyCover.visibility = 8
                val bmi = Ref.FloatRef()
                // Height is in centimetres, so dividing by 10000 gives square metres: 70 kg at 175
                // cm gives 70 / 3.0625 = 22.857.
                bmi.element = weight / (height * height / 10000)
                // Rounds to one decimal: 22.857 × 10 = 228.57, rounded to 229, divided by 10 gives
                // 22.9.
                bmi.element = MathUtils.round(bmi.element * 10) / 10.0f
                valueText.text = TextViewUtils.formatOneDecimal(bmi.element)
                // The FloatRef is handed to the posted BmiStateUpdate, which runs later on the
                // view's UI queue.
                bmiView.post(app.callbacks.BmiStateUpdate(card, bmi))
            } else {
                valueText.text = StringDecoder.decode("", "")
                val stateText = card.bmiStateText
                stateText.text = ""
                bmiView.stateText = ""
                bmiView.sliceBitmap = null
                bmiView.postInvalidate()
            }
        }
    }
}
