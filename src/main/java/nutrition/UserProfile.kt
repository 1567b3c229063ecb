package nutrition

import app.model.ui.NutritionSummary
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.util.Date

/**
 * The body data and goal that [CalorieCalculator] works the daily calorie budget out from.
 * Weights are in grams, the height in millimetres and the age is handed in as tenths of a year.
 */
class UserProfile(
    val date: Date,
    val isMale: Boolean,
    private val ageTenths: Int,
    val goalDate: Date,
    val weightUnit: UnitSystem2,
    val goalWeight: Double
) {
    var mode: UnitSystem2? = null

    // Grams a week, below zero while the weight goes down to the goal.
    var weightChangeRate = 0f

    var currentWeight = 0f

    val age: Double
        get() = ageTenths / 10.0

    // Grams lost a week: it has the sign of currentWeight - goalWeight on the way to the goal.
    val rate: Float
        get() = -weightChangeRate

    private val settings = AppSettings.get(FastingApp.instance)

    var height: Double = settings.getHeight(true) * 10.0

    var activityLevel: ActivityLevel = settings.dailyActivityLevel

    var macros: NutritionSummary = settings.nutritionSummary

    val ratios: NutritionSummary
        get() = macros
}

typealias Converters = UserProfile

// Physical activity coefficient of the daily energy need, by activity level.
val ActivityLevel.factor: Double
    get() = when (this) {
        ActivityLevel.SEDENTARY -> 1.0
        ActivityLevel.LIGHTLY_ACTIVE -> 1.11
        ActivityLevel.MODERATELY_ACTIVE -> 1.25
        ActivityLevel.VERY_ACTIVE -> 1.48
    }
