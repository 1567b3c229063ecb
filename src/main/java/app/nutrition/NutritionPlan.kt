package app.nutrition

import app.model.ui.ActivityLevel

/** The plan summary's nutrition plan is the activity level it is worked out from (AppSettings.nutritionPlan()). */
typealias NutritionPlan = ActivityLevel
