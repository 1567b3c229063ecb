/*
 * Produces a daily calorie figure, either from the stored goal or from a profile-based estimate,
 * and can record it. The estimate runs a sex-specific energy formula scaled by activity level. The
 * companion helpers split it into protein and fat, and the rest is rounded to 9-kcal units. A
 * daily deficit derived from the gap to the goal weight and the profile rate is then subtracted.
 * When storing is requested and SettingsStore is enabled, the value is queued through TaskRunner
 * inside a Measurement. Every result is logged and returned.
 */
package nutrition

import app.log.DebugLog
import app.model.ui.NutritionSummary
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.model2.DayCalorieUpdateLambda
import kotlin.math.ceil
import app.log.logCommon
import app.model.Measurement
import app.prefs.AppSettings
import app.oldstore.SettingsStore
import strings.StringDecoder
import tasks.TaskRunner

class CalorieCalculator {

    val profile:Converters

    constructor(profile:Converters) {
        this.profile = profile
    }

    /**
     * Honours a set, positive goal and records the result.
     */
    fun refreshCalories() = computeCalories(false, true)

    fun computeCalories(
        ignoreGoal: Boolean, storeValue: Boolean
    ): Double {
        val calories:Double
        val store = AppSettings.get(FastingApp.instance)
        // The estimate is used when forced, when no goal is set, or when the stored goal is zero
        // or negative.
        if (ignoreGoal || !store.isGoalSet || store.calorieGoal <= 0) {
            // Example: current 80000, goal 75000, rate 500 gives ceil(5000 / 500 * 7) = 70.
            val deltaWeeks = ceil(
                (profile.currentWeight - profile.goalWeight) / profile.rate * 7
            ).toInt()

            var deltaPerDay = 0.0
            // A current weight at or below the goal gives deltaWeeks of zero or less, so no
            // deficit applies. With the numbers above, deltaPerDay is 5000 * 7 / 70 = 500 and
            // offsetPerDay is about 71.4.
            if (deltaWeeks > 0) deltaPerDay =
                (profile.currentWeight - profile.goalWeight) * 7 / deltaWeeks
            val offsetPerDay = deltaPerDay / 7

            // daily energy need from age, sex, weight, height and activity level
            val age = profile.age
            // Weight and height are divided by 1000 before entering the formula, so 80000 becomes
            // 80 and 1800 becomes 1.8.
            val weight = profile.currentWeight / 1000.0
            val height = profile.height / 1000.0
            val baseCalories: Double
            val weightCalories: Double
            val heightFactor: Double
            if (profile.isMale) {
                baseCalories = 662.0 - age * 9.53
                weightCalories = weight * 15.91
                heightFactor = 539.6
            } else {
                baseCalories = 354.0 - age * 6.91
                weightCalories = weight * 9.36
                heightFactor = 726.0
            }
            // Example: a male aged 30, weight 80, height 1.8, activity factor 1.0 gives (971.28 +
            // 1272.8) * 1.0 + 376.1 = 2620.18, rounded to 2620.
            val bmrCalories =
                Math.round((height * heightFactor + weightCalories) * profile.activityLevel.factor + baseCalories)
                    .toDouble()

            // Protein and fat grams are both converted at 4 kcal per gram.
            val proteinCal: Double = proteinGrams(profile.age, bmrCalories, profile.macros) * 4
            val fatCal: Double = fatGrams(profile.age, profile.isMale, bmrCalories, profile.macros)  * 4
            // the remaining calories, rounded to whole grams of 9 kcal
            val restCal: Double = Math.round((bmrCalories - proteinCal - fatCal) / 9.0) * 9.0

            // Protein, fat and rest add back to roughly bmrCalories. With offsetPerDay of about
            // 71.4, the subtracted deficit is about 551.
            calories = proteinCal + (fatCal + restCal) - offsetPerDay * 3500.0 / 453.59237
        } else {
            calories = store.calorieGoal.toDouble()
        }
        if(storeValue) {
            val value = calories.toFloat()
            if (SettingsStore.getInstance(FastingApp.instance).isEnabled()) {
                val now = System.currentTimeMillis()
                val measurement = Measurement()
                measurement.endTime = now
                // The calorie value is carried in the measurement's latitude field.
                measurement.latitude = value
                measurement.updatedAt = now
                val message = StringDecoder.decode("", "") + value
                DebugLog.log(message)
                // The update runs through TaskRunner, not on this call's thread.
                TaskRunner.execute(FastingApp.instance, DayCalorieUpdateLambda(measurement))
            }
        }
        val logMessage = StringDecoder.decode("", "") + calories
        logCommon("", "", logMessage, "", "")
        return calories
    }
    companion object {
        /**
         * Uses fixed shares of calories / 4 for ages up to 3 (12.5%) and up to 18 (17.5%). Adults
         * use fatPercent. Example: an adult male at 2620 kcal and 30% gives 196.5, rounded to 197.
         */
        fun fatGrams(
            age: Double,
            male: Boolean,
            calories: Double,
            macros: NutritionSummary
        ): Double {
            val fatGrams: Double
            if (age <= 3) {
                fatGrams =
                    Math.round(0.125 * (calories / 4)).toDouble()
            } else if (age <= 18) {
                fatGrams =
                    Math.round(0.175 * (calories / 4)).toDouble()
            } else {
                var grams = macros.fatPercent / 100.0 * calories / 4
                // adults get at least 56 g (male) or 46 g (female)
                if (male && grams < 56) {
                    grams = 56.0
                } else if (!male && !(grams >= 46)) {
                    grams = 46.0
                }
                fatGrams = Math.round(grams).toDouble()
            }
            return fatGrams
        }

        fun proteinGrams(
            age: Double,
            calories: Double,
            macros: NutritionSummary
        ): Double {
            // The age <= 3 test is covered by age <= 18, so anyone 18 or younger gets 52.5% of
            // calories / 4. For example, 2000 kcal gives 262.5, rounded to 263.
            return if (age <= 3 || age <= 18) {
                Math.round(0.525 * calories / 4).toDouble()
            } else {
                Math.round(macros.proteinPercent / 100.0 * calories / 4).toDouble()
            }
        }
    }
}
