/*
 * Turns a body weight into the calories burned so far today. invoke gets a daily figure from
 * CalorieMath.calculateBmr, counts whole hours since local midnight and passes the prorated,
 * rounded value to callback.
 */
package app.util2

import logging.Logger
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.util.Calendar
import kotlin.math.roundToInt

class HourlyCalorieCallback(
    private val app: FastingApp,
    private val callback: (Int) -> Unit
) : (Float) -> Unit {

    override fun invoke(weight: Float) {
        val tdee = CalorieMath.calculateBmr(app, weight)
        Logger.log(StringDecoder.decode("", "") + tdee)

        val now = Calendar.getInstance()
        val nowMillis = now.timeInMillis

        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        val midnightMillis = now.timeInMillis

        // Integer division floors to whole hours: at 14:45 the gap is 53,100,000 ms, and
        // 53,100,000 / 3,600,000 gives 14. Before 01:00 the count is 0 and is raised to 1 below.
        // So a daily 2400 gives 2400 * 14 / 24 = 1400 at 14:45, and 100 just after midnight.
        val hoursPassed = ((nowMillis - midnightMillis) / (1000 * 60 * 60)).toInt()
        Logger.log(StringDecoder.decode("", "") + hoursPassed)

        // ít nhất tính 1 giờ
        val calorieTillHour = (tdee * (if (hoursPassed < 1) 1 else hoursPassed) / 24).roundToInt()
        Logger.log(StringDecoder.decode("", "") + calorieTillHour)

        callback(calorieTillHour)
    }
}
