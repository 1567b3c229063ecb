package app.prefs

import app.model.ui.MealType
import app.model.ui.TimeOption
import app.model.ui.UnitSystem2
import app.model2.DailyTotals
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

// AppSettings' values as the pages show them; they stand apart from AppSettings because the formatting and the
// meal-time model they use come into the build with the start's cycle.

/** The current weight with its unit ("%s kg" / "%s lb"; 250 kg and more show as 551.1 lb). */
fun AppSettings.getWeightLabel(): String {
    val kg = getCurrentWeight(true)
    return if (weightUnit == UnitSystem2.METRIC) {
        context.getString(R.string.metric_kg, TextViewUtils.formatOneDecimal(kg))
    } else {
        val lb = if (kg >= 250f) 551.1f else WeightUnits.kgToPounds(0, kg.toDouble()).toFloat()
        context.getString(R.string.imperial_lb, TextViewUtils.formatOneDecimal(lb))
    }
}

fun AppSettings.currentWeightLabel(): String = getWeightLabel()

/** The daily weight line of the weight card. */
fun AppSettings.getDailyWeightText(): String = getWeightLabel()

/** The meal times of work days, as the meal time page lists them. */
fun AppSettings.getWorkDayTotals(): DailyTotals = mealTotals(this, MealType.WORK_DAY)

/** The meal times of the weekend. */
fun AppSettings.getWeekendTotals(): DailyTotals = mealTotals(this, MealType.WEEKEND)

private fun mealTotals(settings: AppSettings, meal: MealType): DailyTotals = DailyTotals(meal).apply {
    for (option in TimeOption.values()) setTotal(option, settings.getMealTimeMillis(meal, option))
}
