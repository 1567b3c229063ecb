/*
 * Refreshes the dashboard's goal panel whenever a goal type is chosen. It stores the new type on
 * the view holder and derives a week count from the two weights and an activity-based weekly rate.
 * It turns that count into a projected goal date and writes weights, deltas, dates and labels into
 * panelFour. MAINTAIN gets fixed texts while other types get a bolded goal-date sentence, and the
 * type's ordinal picks a constraint layout for the two weight blocks. It ends by sliding in the
 * footer, starting the Lottie view and formatting the activity level text.
 */
package app.dashboard

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.animation.animateSlideIn
import app.model.ui.ActivityLevel
import app.model.ui.GoalType
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import selection.SelectableItem
import app.util2.CalendarUtils
import app.util2.LocaleUtils
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class GoalStateUpdater(private val fragment: DashboardViewHolder) : (GoalType) -> Unit {
    override fun invoke(invoke: GoalType) {
        // Stored first because every later branch reads fragment.goalType rather than the
        // parameter.
        fragment.goalType = invoke
        fragment.binding.panelFour.actionView.text =
            fragment.binding.panelFour.actionView.resources.getString(fragment.goalType.labelResId)
        val context = fragment.containerView.context
        val settings = AppSettings.getInstance(context)
        val unitSystem = settings.unitSystem
        var activityLevel = settings.activityLevel
        // An unset level falls back to MODERATE, so a weekly rate is always available.
        if (activityLevel == ActivityLevel.UNSPECIFIED) {
            activityLevel = ActivityLevel.MODERATE
        }
        // The weekly factor follows the unit system, so the rate matches the kg or lb unit shown
        // beside the weights.
        val weeklyChange = if (unitSystem == UnitSystem2.METRIC) activityLevel.metricFactor else activityLevel.imperialFactor
        AppSettings.getInstance(context)
        val weeksToGoal = AppSettings.weeksToGoal(fragment.previousProgress, fragment.progress, weeklyChange)

        val now = System.currentTimeMillis()
        // 604,800,000 ms is one week, so a 3-week result adds 1,814,400,000 ms to the current
        // time.
        val dateTs = weeksToGoal * 604_800_000L + now

        val unit = context.getString(if (unitSystem == UnitSystem2.METRIC) R.string.common_kg else R.string.common_lb)
        // previousProgress goes to the title and progress to the footer title, each shown to one
        // decimal and followed by the unit.
        fragment.binding.panelFour.titleView.text = TextViewUtils.formatOneDecimal(fragment.previousProgress) + " " + unit
        fragment.binding.panelFour.footerTitle.text = TextViewUtils.formatOneDecimal(fragment.progress) + " " + unit

        // Only the magnitude of delta is displayed: progress 60.0 and previousProgress 65.0 give
        // delta -5.0 and a label built from 5.0.
        val delta = fragment.progress - fragment.previousProgress

        val weightDiffText = buildString {
            append("").append(fragment.progress)
            append("").append("").append(fragment.previousProgress)
        }

        val deltaStr = buildString {
            append(if (delta > 0f) "" else "").append(TextViewUtils.formatOneDecimal(abs(delta)))
        }

        val leftLabel = if (unitSystem == UnitSystem2.METRIC)
            context.getString(R.string.goal_delta_kg, deltaStr)
        else
            context.getString(R.string.goal_delta_lb, deltaStr)

        fragment.binding.panelFour.leftLabel.text = leftLabel
        // A week count above 1 uses the weeks string, while 0 or 1 uses the other string, which
        // still receives the week count as its argument.
        fragment.binding.panelFour.rightLabel.text = context.getString(
            if (weeksToGoal > 1) R.string.weeks_weight_to_go else R.string.cal_days_to_go,
            "" + weeksToGoal
        )

        // unitView always shows today's date, not the projected goal date.
        fragment.binding.panelFour.unitView.text = LocaleUtils.getDateFormat(context).format(Date(now))

        // For MAINTAIN the footer gets a fixed promise text; every other type computes the
        // projected date and bolds parts of the footer sentence.
        fragment.binding.panelFour.subtitleView.text = when (fragment.goalType) {
            GoalType.MAINTAIN -> {
                fragment.binding.panelFour.footerValue.text =
                    context.getString(R.string.goal_maintain_promise)
                context.getString(R.string.no_change)
            }
            else -> {
                // Both calendars are truncated to the start of the day, so the year comparison
                // works on day boundaries.
                val today = Calendar.getInstance().apply {
                    timeInMillis = CalendarUtils.startOfDay(System.currentTimeMillis())
                }
                val goalCalendar = Calendar.getInstance().apply {
                    timeInMillis = CalendarUtils.startOfDay(dateTs)
                }
                val changeWithinYear = goalCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                val weightChangeText =
                    if (unitSystem == UnitSystem2.METRIC)
                        context.getString(R.string.goal_delta_kg, TextViewUtils.formatOneDecimal(fragment.progress))
                    else
                        context.getString(R.string.goal_delta_lb, TextViewUtils.formatOneDecimal(fragment.progress))
                // A goal in the same calendar year uses the date format and any other year uses
                // the time format; for example, today in December with a 5-week goal crosses into
                // the next year and takes the second.
                val format = if (changeWithinYear)
                    LocaleUtils.getDateFormat(context)
                else
                    LocaleUtils.getTimeFormat(context)
                val dateText = format.format(Date(dateTs))
                val fullText = context.getString(R.string.weight_reach_on_date, weightChangeText, dateText)
                // Both bold spans rely on the weight text and the date text appearing verbatim in
                // the localized sentence; indexOf finds their first occurrence.
                val weightStartIndex = fullText.indexOf(weightChangeText)
                val dateStartIndex = fullText.indexOf(dateText)
                val spannable = SpannableString(fullText)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    weightStartIndex,
                    weightStartIndex + weightChangeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    dateStartIndex,
                    dateStartIndex + dateText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fragment.binding.panelFour.footerValue.setText(spannable)
                // The result becomes the subtitle, wrapping the same date text.
                context.getString(R.string.sync_steps_fmt, dateText)
            }
        }

        // Continue a paused animation instead of leaving it stopped midway
        if (fragment.binding.panelFour.lottieView.progress > 0f &&
            !fragment.binding.panelFour.lottieView.isAnimating
        ) {
            fragment.binding.panelFour.lottieView.resumeAnimation()
        }

        // Branching on ordinal ties each layout to the declaration order of GoalType, so
        // reordering the enum changes which layout a type gets.
        when (fragment.goalType.ordinal) {
            0 -> {
                fragment.binding.panelFour.lottieView.setAnimation("")
                // Each branch clones the current constraints, moves the current and target weight
                // blocks by bias, and applies the result back to the same layout.
                ConstraintSet().apply {
                    clone(fragment.binding.panelFour.rootLayout)
                    // With vertical bias 0.135 for current and 0.6 for target, the current weight
                    // sits above the target.
                    setVerticalBias(R.id.current_weight_ll, 0.135f)
                    setHorizontalBias(R.id.current_weight_ll, 0.06f)
                    setVerticalBias(R.id.target_weight_ll, 0.6f)
                    setHorizontalBias(R.id.target_weight_ll, 0.96f)
                    applyTo(fragment.binding.panelFour.rootLayout)
                }
            }

            1, 4 -> {
                fragment.binding.panelFour.lottieView.setAnimation("")
                ConstraintSet().apply {
                    clone(fragment.binding.panelFour.rootLayout)
                    // The vertical positions are swapped here: current lower at 0.6, target higher
                    // at 0.13.
                    setVerticalBias(R.id.current_weight_ll, 0.6f)
                    setHorizontalBias(R.id.current_weight_ll, 0.06f)
                    setVerticalBias(R.id.target_weight_ll, 0.13f)
                    setHorizontalBias(R.id.target_weight_ll, 0.96f)
                    applyTo(fragment.binding.panelFour.rootLayout)
                }
            }

            2, 3 -> {
                fragment.binding.panelFour.lottieView.setAnimation("")
                ConstraintSet().apply {
                    clone(fragment.binding.panelFour.rootLayout)
                    // Both blocks sit at about the same height, near 0.2.
                    setVerticalBias(R.id.current_weight_ll, 0.21f)
                    setHorizontalBias(R.id.current_weight_ll, 0.03f)
                    setVerticalBias(R.id.target_weight_ll, 0.2f)
                    setHorizontalBias(R.id.target_weight_ll, 0.95f)
                    applyTo(fragment.binding.panelFour.rootLayout)
                }
                // Only this branch hides the side labels and pulls the subtitle down with a
                // negative margin; the other branches leave that visibility and margin untouched.
                fragment.binding.panelFour.rightLabel.visibility = View.GONE
                fragment.binding.panelFour.leftLabel.visibility = View.GONE
                (fragment.binding.panelFour.subtitleView.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                    -fragment.binding.panelFour.subtitleView.resources.getDimension(R.dimen.dp_22).toInt()
            }
        }

        // The footer slides in first, then the Lottie animation is started.
        animateSlideIn(fragment.binding.panelFour.footerValue)
        fragment.binding.panelFour.lottieView.playAnimation()

        // True only when both the chosen type and the stored setting are GAIN.
        val isGainWithGoalGain = fragment.goalType == GoalType.GAIN &&
                AppSettings.getInstance(fragment.containerView.context).goalType == GoalType.GAIN

        // The text is formatted from the stored activity level, not the MODERATE fallback used for
        // the rate above.
        fragment.binding.panelFour.valueView.text = SelectableItem.Formatter.format(
            fragment.binding.panelFour.valueView.context,
            AppSettings.getInstance(fragment.containerView.context).activityLevel,
            isGainWithGoalGain
        )
    }
}
