package app.nutrition

import nutrition.ActivityLevel

/** The plan summary's nutrition plan is the activity level it is worked out from (AppSettings.nutritionPlan()). */
typealias NutritionPlan = ActivityLevel
