/*
 * Reacts to ruler movement on the height screen by showing the value in the activity's unit
 * system, storing a height on the activity and then calling shiftRulerViews. In imperial mode the
 * ruler value becomes feet and inches for display; in metric it is shown rounded. If the change
 * came from the user, the stored height stays at the activity's current value and only the text
 * changes.
 */
package app.calculate.listener

import app.model.ui.UnitSystem
import app.stepcounter.utils.MathUtils
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView
import logging.Logger

class HeightRulerListener(private val activity: HeightSetActivity) : RulerView.ValueChangeListener {

    override fun onValueChanged(value: Float, fromUser: Boolean) {
        Logger.d(StringDecoder.decode("", "") + value + StringDecoder.decode("", "") + fromUser)
        var h = value
        if (activity.unit == UnitSystem.IMPERIAL) {
            val cm = h
            // ruler position converted to a height in feet
            val inch = ((cm - 3.3f) / 0.083f + 39) * 0.083f
            var feet = inch.toInt()
            var inchUnit = MathUtils.round((inch - feet) * 12f)
            // If rounding yields 12 inches, it is carried into one more foot so the display never
            // reads 12.
            if (inchUnit == 12) {
                inchUnit = 0
                feet += 1
            }
            activity.binding?.currentText?.text = feet.toString()
            activity.binding?.unitText?.text = inchUnit.toString()

            if (!fromUser) {
                // A programmatic change stores total inches, so 5 feet 7 inches is kept as 67.
                h = feet * 12 + inchUnit.toFloat()
            } else {
                h = activity.height
            }
        } else {
            activity.binding?.currentText?.text = MathUtils.round(h).toString()
            if (fromUser) {
                h = activity.height
            }
        }
        activity.height = h
        Logger.d(StringDecoder.decode("", "") + activity.height)
        HeightSetActivity.shiftRulerViews(activity)
    }
}
