/*
 * Shows in one list item how the user's weight changed and what that change means in steps.
 * bindWeightDiff lives in the companion and takes the holder explicitly, and callers pass both
 * weights already in the display unit. It picks increase, decrease or stable texts for three chat
 * lines. It then builds a plan sentence from the formatted difference and a step count and
 * highlights that sentence in bold green inside a wrapping string. The text views are looked up
 * lazily on first use and then reused.
 */
package app.weightprogress

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ui.ActivityLevel
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.formatOneDecimal
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.Locale
import kotlin.math.abs

class WeightProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val firstChatView = lazy { view.findViewById<TextView>(R.id.first_chat_tv) }
    private val secondChatView = lazy { view.findViewById<TextView>(R.id.second_chat_tv) }
    private val thirdChatView = lazy { view.findViewById<TextView>(R.id.third_chat_tv) }
    private val problemPlanView = lazy { view.findViewById<TextView>(R.id.problem_plan_tv) }

    companion object {
        fun bindWeightDiff(holder: WeightProgressViewHolder, context: Context, startWeight: Float, endWeight: Float) {
            val unitSystem = AppSettings.get(context).unitSystem()
            // The direction is dropped here and is decided later by comparing the two weights. For
            // example, 72.5 and 70.0 give 2.5, formatted to one decimal.
            val weightDiff = abs(endWeight - startWeight)
            val weightChangeFormat = context.getString(
                if (unitSystem == UnitSystem.KG) 2131822284 else 2131822286
            )
            val weightChange = String.format(weightChangeFormat, formatOneDecimal(weightDiff))
            // NOT_SET is replaced with DEFAULT so that a step rate always exists.
            val tempActivityLevel = if (AppSettings.get(context).activityLevel() == ActivityLevel.NOT_SET) {
                ActivityLevel.DEFAULT
            } else {
                AppSettings.get(context).activityLevel()
            }
            // The rate must match the unit of the weights passed in: kgValue for kilograms and
            // lbValue for pounds.
            val stepPerKg =
                if (unitSystem == UnitSystem.KG) {
                    tempActivityLevel.kgValue
                } else {
                    tempActivityLevel.lbValue
                }
            val steps = AppSettings.get(holder.itemView.context).diffSteps(startWeight,
                endWeight, stepPerKg
            )
            val stepsString = String.format(
                context.getString(
                    if (steps > 1) {
                        R.string.find_increase_you_by_steps
                    } else {
                        R.string.find_increase_you_by_step
                    }
                ), steps
            )
            // Each branch sets the three chat lines and returns the plan sentence. The stable
            // branch leaves out the difference and step count and lowercases its text with
            // Locale.ROOT.
            val problemPlanTv = if (endWeight > startWeight) {
                holder.firstChatView.value.text = context.getString(R.string.fat_increase_firstchat)
                holder.secondChatView.value.text = context.getString(R.string.fat_increase_second_chat)
                holder.thirdChatView.value.text = context.getString(R.string.fat_increase_third_chat)
                context.getString(R.string.problem_plan_increase, weightChange, stepsString)
            } else if (endWeight < startWeight) {
                holder.firstChatView.value.text = context.getString(R.string.fat_decrease_firstchat)
                holder.secondChatView.value.text = context.getString(R.string.fat_decrease_second_chat)
                holder.thirdChatView.value.text = context.getString(R.string.fat_decrease_third_chat)
                context.getString(R.string.problem_plan_decrease, weightChange, stepsString)
            } else {
                holder.firstChatView.value.text = context.getString(R.string.fat_stable_first_chat)
                holder.secondChatView.value.text = context.getString(R.string.fat_stable_second_chat)
                holder.thirdChatView.value.text = context.getString(R.string.fat_stable_third_chat)
                context.getString(R.string.problem_plan_stable).lowercase(Locale.ROOT)
            }
            val step = String.format(context.getString(R.string.weight_problem), problemPlanTv)
            // The bold and green spans cover the first occurrence of the plan sentence within the
            // weight_problem text.
            val spanIndex = step.indexOf(problemPlanTv)
            val spanText = SpannableString(step)
            spanText.setSpan(
                StyleSpan(Typeface.BOLD),
                spanIndex,
                spanIndex + problemPlanTv.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            TextViewUtils.setForegroundColor(spanText, context.getColor(R.color.color_1D864E), spanIndex, spanIndex + problemPlanTv.length)
            holder.problemPlanView.value.text = spanText
        }
    }

}
