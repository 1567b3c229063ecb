/*
 * Turns the calorie total from a CalorieCalculator into a localized sentence and shows it in
 * valueTwo with the number in bold; GoalSpeedAdapter hands one to WeightPlanModel.syncWeightPlan
 * for each row.
 */
package app.dashboard

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.binding.ConstraintContentBinding
import app.stepcounter.utils.MathUtils
import nutrition.CalorieCalculator
import strings.StringDecoder
import java.text.DecimalFormat

class CalorieTextUpdater(private val context: Context, private val binding: ConstraintContentBinding) : Function1<CalorieCalculator, Unit> {
	override fun invoke(computer: CalorieCalculator) {
		val target = MathUtils.round(computer.computeCalories(false, false))
		val format = DecimalFormat(StringDecoder.decode("", "")).format(target) ?: ""
		val description = context.getString(2131820931, format)
		binding.valueTwo.text = SpannableString("".plus(description)).apply {
			// The bold span starts at the first occurrence of the formatted number in the sentence
			// and covers its length.
			setSpan(StyleSpan(Typeface.BOLD), description.indexOf(format), description.indexOf(format) + format.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
		}
	}
}
