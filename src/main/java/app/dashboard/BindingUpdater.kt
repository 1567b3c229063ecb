/*
 * Takes a weight result and refreshes panel two of the dashboard card held by the holder, plus the
 * goal and hint views. The converted weight is stored on the holder first, because the hint count
 * is computed from it together with previousProgress. Several steps hand a callback object (goal
 * state, hint text, weight plan, BMR) to a helper; each callback writes into the same holder's
 * binding. The other views are filled directly from AppSettings: nutrition percentages become a
 * three-slice pie with matching labels, calorie and weight units pick label strings, and the last
 * log time becomes a time string.
 */
package app.dashboard

import app.chart.ui.PieSlice
import app.clicks.ActionClickListener
import app.model.ui.ActivityLevel
import app.model.ui.ScheduleHelper
import app.model.ui.UnitSystem
import app.model.ui.UnitSystem2
import app.model2.WeightPlanModel
import app.prefs.AppSettings
import app.stepcounter.utils.MathUtils
import strings.StringDecoder
import app.util2.AppUtils
import app.util2.BmrHelper
import app.util2.LocaleUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Used as a (Float) -> Unit function; each invocation rebinds the whole of panel two and the icon
 * click handler for one holder.
 */
internal class BindingUpdater(
    private val holder: DashboardViewHolder
) : ((Float) -> Unit) {
    override fun invoke(result: Float) {
        val context = holder.itemView.context
        val settings = AppSettings.getInstance(context)

        val target = settings.unitSystem2

        // Non-metric weights are converted, capped at 551.1 from 250 upwards
        var scaledWeight = if (target == UnitSystem2.METRIC) {
            result
        } else {
            when {
                result >= 250f -> 551.1f
                else -> WeightUnits.kgToPounds(0, result.toDouble()).toFloat()
            }
        }
        // Must happen before computeProgress below, which reads holder.progress.
        holder.progress = scaledWeight

        val callback = GoalStateUpdater(holder)
        ScheduleHelper.checkThreshold(holder.binding.panelFour.progressView.context, callback)

        val context2 = holder.itemView.context
        val appSettings = AppSettings.getInstance(context2)

        val currentTarget = appSettings.unitSystem2
        val units = if (currentTarget == UnitSystem2.METRIC) {
            context2.getString(R.string.lb)
        } else {
            context2.getString(R.string.kg)
        }

        var activityLevel = appSettings.activityLevel
        // UNSET is replaced by DEFAULT so that metricValue or imperialValue below is read from a
        // concrete level.
        if (activityLevel == ActivityLevel.UNSET) activityLevel = ActivityLevel.DEFAULT

        val targetActivityIndex = when (currentTarget == UnitSystem2.METRIC) {
            true -> activityLevel.metricValue
            else -> activityLevel.imperialValue
        }

        AppSettings.getInstance(context2)
        // Combines the previous and the just-stored progress with the unit-specific activity
        // value; the result becomes the count shown by HintTextSetter.
        val hintDisplayWeight = AppSettings.computeProgress(
            holder.previousProgress,
            holder.progress,
            targetActivityIndex
        )

        val panelBinding = holder.binding.panelTwo
        val hintText = panelBinding.tvHint
        val localCalendar = hintText.context
        val hintCallback = HintTextSetter(holder, context2, hintDisplayWeight)
        ScheduleHelper.checkThreshold(localCalendar, hintCallback)

        val latestGoalWeight = Ref.DoubleRef()

        // WeightSetter receives the calculator from the sync, stores its refreshed calories in
        // latestGoalWeight and writes tvGoal.
        WeightPlanModel<Any>(null).syncWeightPlan(
            callback = WeightSetter(latestGoalWeight, holder)
        )

        // Fat, protein and carb percentages come from the stored nutrition summary as floats for
        // the pie and labels.
        val history = AppSettings.getInstance(context2).nutritionSummary
        val resultValue = history.fatPercent.toFloat()
        val activityResult = history.proteinPercent.toFloat()
        val base = history.carbPercent.toFloat()


        val slices = arrayListOf<PieSlice>()
        val color1 = AppUtils.Helpers.getAppColor(R.color.blue_7EB0FF)
        val slice1 = PieSlice(resultValue, color1)

        val color2 = AppUtils.Helpers.getAppColor(R.color.orange_FFBF3A)
        val slice2 = PieSlice(activityResult, color2)

        val color3 = AppUtils.Helpers.getAppColor(R.color.red_FB6E3B)
        val slice3 = PieSlice(base, color3)

        // Slice order is fat (blue), protein (orange), carb (red); the three labels below use the
        // same order: tvCompleted, tvRemaining, tvValue.
        slices.add(slice1)
        slices.add(slice2)
        slices.add(slice3)


        panelBinding.pieView.setCircleItems(slices)
        panelBinding.tvCompleted.text = MathUtils.formatPercent(resultValue).toString() + "%"
        panelBinding.tvRemaining.text = MathUtils.formatPercent(activityResult).toString() + "%"
        panelBinding.tvValue.text = MathUtils.formatPercent(base).toString() + "%"

        val numberSetter = BoldNumberSetter(context2, holder)
        // BoldNumberSetter writes the BMR calorie figure into tvTitle when observeBmr delivers it.
        BmrHelper.observeBmr(context2, numberSetter)

        var panelThree = AppSettings.getInstance(holder.itemView.context)

        // Any unitIndex other than the METRIC id counts as IMPERIAL, so an unknown index is
        // treated as imperial.
        val calorieUnits =
            if (panelThree.unitIndex != UnitSystem.METRIC.id) UnitSystem.IMPERIAL else UnitSystem.METRIC
        // METRIC selects R.string.cals and anything else selects R.string.kcal for tvPercent.
        val calorieStrings =
            if (calorieUnits.id == UnitSystem.METRIC.id) R.string.cals else R.string.kcal
        val formatted = context2.getString(calorieStrings)

        panelBinding.tvPercent.text = formatted
        // Read here and formatted below for tvUnit.
        val logTime = appSettings.lastLogTime

        // tvSubtitle shows previousProgress with one decimal followed by a space and the unit;
        // non-metric settings use lb and metric uses kg.
        val decimalStatus =
            if (panelThree.unitSystem2 != UnitSystem2.METRIC)
                TextViewUtils.formatOneDecimal(holder.previousProgress) + " " +
                        context2.getString(R.string.lb)
            else
                TextViewUtils.formatOneDecimal(holder.previousProgress) + " " +
                        context2.getString(R.string.kg)


        panelBinding.tvSubtitle.text = decimalStatus
        panelThree = AppSettings.getInstance(holder.itemView.context)
        val budget = panelThree.summaryText.toString()
        panelBinding.tvLabel.text = budget

        // A lastLogTime of 0 skips date formatting and takes the StringDecoder text instead.
        val time = if (logTime != 0L) {
            LocaleUtils.getTimeFormat(context2)
                .format(Date(logTime))
        } else {
            StringDecoder.decode("", "")
        }

        panelBinding.tvUnit.text = time + ""
        // The icon click is handled by ActionClickListener with this holder and action 3.
        panelBinding.ivIcon.setOnClickListener(ActionClickListener(holder, 3))
    }
}
