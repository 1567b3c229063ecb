/*
 * Shows a goal message in panel two's hint once the GoalType is known. The type's label is
 * lowercased and inserted into one of two templates. KEEP and MAINTAIN use well_done with only the
 * label colored green. Every other type uses the success template, with both the label and a
 * goal-count phrase colored green.
 */
package app.dashboard

import android.content.Context
import android.text.SpannableString
import app.model.ui.GoalType
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * count is the value BindingUpdater gets from AppSettings.computeProgress.
 */
internal class HintTextSetter(
    private val holder: DashboardViewHolder,
    private val context: Context,
    private val count: Int
) : (GoalType) -> Unit {
    override fun invoke(type: GoalType) {
        // Lowercased once, so that the indexOf searches below look for exactly the text inserted
        // into the templates.
        val labelTextLower = holder.binding.panelTwo.tvHint.resources
            .getString(type.labelRes)
            .lowercase()
        val text: SpannableString = when (type) {
            GoalType.KEEP, GoalType.MAINTAIN -> {
                val str = context.getString(R.string.well_done, labelTextLower)
                val idx = str.indexOf(labelTextLower)
                SpannableString(str).apply {
                    TextViewUtils.setForegroundColor(
                        this,
                        context.getColor(R.color.color_1D864E),
                        idx,
                        idx + labelTextLower.length
                    )
                }
            }

            else -> {
                var goalTextId = R.string.weight_goals
                // Only a count above 1 selects weight_goals_1; 1, 0 or a negative count keep
                // weight_goals. E.g. count 3 formats weight_goals_1 with 3.
                if (count > 1) {
                    goalTextId = R.string.weight_goals_1
                }
                val goalCountLabel = context.getString(goalTextId)
                val fullGoalLabel = String.format(goalCountLabel, count)
                val finalString = context.getString(
                    R.string.you_have_successfully_reach_your_goal_1,
                    labelTextLower,
                    fullGoalLabel
                )
                // Both positions are the first occurrences in the final string; the color spans
                // start there.
                val weightIndex = finalString.indexOf(labelTextLower)
                val goalIndex = finalString.indexOf(fullGoalLabel)
                SpannableString(finalString).apply {
                    TextViewUtils.setForegroundColor(
                        this,
                        context.getColor(R.color.color_1D864E),
                        weightIndex,
                        weightIndex + labelTextLower.length
                    )
                    TextViewUtils.setForegroundColor(
                        this,
                        context.getColor(R.color.color_1D864E),
                        goalIndex,
                        goalIndex + fullGoalLabel.length
                    )
                }
            }
        }
        holder.binding.panelTwo.tvHint.text = text
    }
}
