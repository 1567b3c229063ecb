/*
 * Estimates basal metabolic rate from profile values stored in AppSettings, using the stored birth
 * date for age. observeBmr fetches a value asynchronously through getBodyFatAsync, passes it to
 * calculateBmr as baseHealth and delivers the rounded result. observeCalorieGoal sends the same
 * fetch to HourlyCalorieCallback instead.
 */
package app.util2

import android.content.Context
import app.tasks.ErrorReporter
import app.log.logCommon
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder
import kotlin.math.roundToInt

object CalorieCalculator {
val TAG = StringDecoder.decode("", "")

    fun observeBmr(context: Context, callback: (Int) -> Unit) = CalorieMath.observeBmr(context, callback)


object CalorieMath {

    fun calculateBmr(context: Context, baseHealth: Float): Double {
        val settings = AppSettings.getInstance(context)
        val ratio = settings.bodyFat
        val sex = settings.gender
        val height = settings.height.toDouble()
        val age = getAgeInYears(settings.birthDate)
        val ag = StringBuilder(StringDecoder.decode("", ""))
        ag.append(age)
        val s = ag.toString()
        ErrorReporter.report("", "", s, "", "")
        var result: Double
        // A bodyFat of exactly -1 selects a formula based on height and age, with sex 0 taking the
        // first set of coefficients. Any other value uses the body-fat formula. For example, ratio
        // 20 and baseHealth 70 give 370 + 21.6 × 0.8 × 70 = 1579.6.
        if (ratio == -1.0f) {
            result = if (sex == 0) {
                ((3.098 * height) + (9.247 * baseHealth) - (4.330 * age)) + 447.593
            } else {
                ((4.799 * height) + (13.397 * baseHealth) - (5.677 * age)) + 88.362
            }
        } else {
            result = (370 + (21.6 * (1 - ratio / 100) * baseHealth))
        }
        logCommon(CalorieMath::class.java.simpleName + StringDecoder.decode("", "") + result)
        return result
    }

    fun observeBmr(context: Context, callback: (Int) -> Unit
    ) {
        val settings = AppSettings.getInstance(context)

        // The true flag is passed to getBodyFatAsync unchanged. The callback receives the BMR
        // rounded to the nearest Int, so 1579.6 becomes 1580.
        settings.getBodyFatAsync({ result ->
            callback(calculateBmr(context, result).roundToInt())
        }, true)
    }

    fun observeCalorieGoal(app: FastingApp, callback: (Int) -> Unit) {
        val settings = AppSettings.getInstance(app)

        settings.getBodyFatAsync(HourlyCalorieCallback(app, callback), true)
    }

    fun getAgeInYears(birthDate: Long): Float {
        val currentDate = System.currentTimeMillis()

        // A birthDate of 0 counts as unset and yields 25 years. Otherwise days are divided by
        // 365.25, so 9131 days gives about 25.0.
        if (birthDate == 0L) {
            return 25f
        }

        val days = CalendarUtils.daysBetween(birthDate, currentDate)

        return days / 365.25f
    }
}
}

/**
 * Both aliases name the same nested object without the CalorieCalculator prefix.
 */
typealias CalorieMath = CalorieCalculator.CalorieMath

typealias BmrHelper = CalorieCalculator.CalorieMath
