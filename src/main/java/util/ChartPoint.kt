package util

import app.model.ui.MealType
import app.model.ui.TimeOption

/** The meal-time-changed event MealTimeActivity posts on the bus: which day kind and which meal. */
data class ChartPoint(val mealType: MealType, val timeOption: TimeOption)
