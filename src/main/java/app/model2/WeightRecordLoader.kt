/*
 * When called with a weight, reads age, gender, weight unit, goal date and current weight from
 * AppSettings and builds a UserProfile. It then sets the profile's mode, weight change rate and
 * current weight, and passes a CalorieCalculator built from it to the callback. An activity level
 * given to the constructor takes precedence over the stored one.
 */
package app.model2

import app.model.ui.ActivityLevel
import app.prefs.AppSettings
import strings.StringDecoder as StringCodec
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import nutrition.CalorieCalculator
import nutrition.UserProfile

class WeightRecordLoader(
    private val profile: ActivityLevel?,
    private val callback: (CalorieCalculator) -> Unit
) : (Float?) -> Unit {

    override fun invoke(weight: Float?) {
        val mSettings = AppSettings.getInstance(FastingApp.getInstance())
        val age = mSettings.getAge(true)
        val gender = mSettings.getGender() == 1
        // A null weight counts as 0, so any stored weight above zero makes the rate below
        // negative.
        val w2 = weight ?: 0.0f
        // Rounds down to two decimals, so 70.456 becomes 70.45; the value is then multiplied by
        // 1000 when passed to UserProfile.
        val weightInKg = BigDecimal(w2.toDouble()).setScale(2, RoundingMode.FLOOR)
        val weightEnum = mSettings.getWeightUnit()
        val today = Date(CalendarUtils.startOfToday())
        val hw = UserProfile(today,
            gender, 10 * age, Date(mSettings.getGoalDate()),
            weightEnum, weightInKg.toDouble() * 1000
        )
        hw.mode = mSettings.mode
        mSettings.getCurrentWeight(true).let { bodyWeight ->
            val mActivity = profile ?: mSettings.activityLevel()
            // The sign is -1 when the stored weight is above the given one and +1 otherwise, then
            // multiplied by the activity rate and 1000. For example, stored 80, given 75 and a
            // rate of 0.5 give -500.
            val per = (if (bodyWeight > w2) -1 else 1) * mActivity.rate * 1000
            val bw = bodyWeight * 1000
            val builder = StringBuilder()
            builder.append(StringCodec.decode("", ""))
            androidx.datastore.preferences.protobuf.e_2.n(builder, age, "", "")
            val s = builder.append(weightInKg).append(StringCodec.decode("", "")).append(gender)
                .append(StringCodec.decode("", "")).append(per)
                .append(StringCodec.decode("", "")).append(bw).toString()
            StringCodec.decode("", "")
            StringCodec.decode("", "")

            // Both values use the same ×1000 scale as the weight passed to UserProfile, and they
            // are set before CalorieCalculator reads the profile.
            hw.weightChangeRate = per
            hw.currentWeight = bw
            val mHealth = CalorieCalculator(hw)
            callback.invoke(mHealth)
        }
    }
}
