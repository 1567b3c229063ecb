/*
 * Fills a profile summary card for one weight value: name, age, weight category, displayed weight,
 * BMR, activity plan and BMI. It then feeds a ring view with a BMR range, the plan and a BMI
 * category. The class is a (Float) -> Unit, so it can be passed wherever a weight callback is
 * expected. Each call first stores the weight on the view holder, and every later calculation
 * reads it back from owner.weight. Settings are read from AppSettings at each use rather than
 * cached, and the holder's views are lazy values resolved on first access.
 */
package app.weightprogress

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import app.model.ui.CalorieRange
import app.model.ui.Gender
import app.model.ui.NutritionSummary
import app.model.ui.UnitSystem
import nutrition.BmiCategory
import app.nutrition.NutritionPlan
import app.prefs.AppSettings
import app.stepcounter.utils.MathUtils
import app.util2.CalorieCalculator
import app.util2.formatOneDecimal
import app.util2.WeightUnits
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

class CalorieSummaryUpdater(private val owner: CalorieSummaryViewHolder) : (Float) -> Unit {
    override fun invoke(weight: Float) {
        // This must run first, because the unit conversion, BMR and BMI below all read
        // owner.weight rather than the parameter.
        owner.weight = weight
        val view = owner.itemView
        val context = view.context
        owner.nameTextView.value.text = AppSettings.get(context).profileName()

        // The age from the birthday is truncated by toInt, so 34.9 years shows as 34.
        owner.ageTextView.value.text = context.getString(
            R.string.year_old,
            CalorieCalculator.CalorieMath.getAgeInYears(AppSettings.get(context).birthday()).toInt().toString()
        )
        // NONE hides the category block with INVISIBLE, which keeps its layout space. Any other
        // category picks a string resource by its enum ordinal, and ordinals above 4 share the
        // last id.
        if (AppSettings.get(context).weightCategory() == NutritionSummary.NONE) {
            owner.categoryLayout.value.visibility = View.INVISIBLE
        } else {
            val categoryText = when (AppSettings.get(context).weightCategory().ordinal) {
                0 -> 2131820866
                1 -> 2131820869
                2 -> 2131820868
                3 -> 2131820867
                4 -> 2131820870
                else -> 2131820873
            }
            owner.categoryTitleTextView.value.text = context.getString(categoryText)
            owner.categoryTextView.value.text = context.getString(categoryText)
        }
        val weightHint = AppSettings.get(context).weightHint()
        owner.weightHintTextView.value.text = weightHint
        owner.weightTextView.value.text =
            if (AppSettings.get(context).unitSystem() == UnitSystem.KG) {
                "${formatOneDecimal(owner.weight)} " + context.getString(R.string.unit_name_kg)
            } else {
                // A weight of 250 kg or more is shown as a fixed 551.1 lb instead of being
                // converted.
                val lb = if (owner.weight >= 250) 551.1f else WeightUnits.kgToPounds(0, owner.weight.toDouble()).toFloat()
                "${formatOneDecimal(lb)} " + context.getString(R.string.unit_name_lb)
            }
        val tips = context.getString(R.string.calorie_summary_tip)
        val string2 = String.format(context.getString(R.string.weight_change), tips)
        // The bold span and the color span both cover the first place the tip text appears in the
        // formatted sentence.
        val spanIndex = string2.indexOf(tips)
        val spanText = SpannableString(string2)
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            spanIndex,
            spanIndex + tips.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        TextViewUtils.setForegroundColor(spanText, context.getColor(R.color.black_222222), spanIndex, spanIndex + tips.length)
        owner.tipTextView.value.text = spanText

        val bmr = CalorieCalculator.CalorieMath.calculateBmr(view.context, owner.weight)
        // The rounded BMR is both displayed and used below to pick the calorie range for the ring.
        val bmrText = MathUtils.roundToInt(bmr)
        owner.bmrTextView.value.text = bmrText.toString()

        val calculateCalories = CalorieSummaryUpdater@ { nutritionPlan: NutritionPlan ->
            when (nutritionPlan) {
                // Any plan other than the three listed shares the last string resource.
                NutritionPlan.SEDENTARY -> 2131821906
                NutritionPlan.LIGHTLY_ACTIVE -> 2131821333
                NutritionPlan.MODERATELY_ACTIVE -> 2131821442
                else -> 2131822185
            }.let {
                context.getString(it)
            }
        }
        owner.planTextView.value.text = calculateCalories(AppSettings.get(context).nutritionPlan())

        val height = AppSettings.get(context).height(true) / 100f
        // Weight is divided by the square of height/100, and scaling by 10 around the rounding
        // leaves one decimal place. With 70 and 175, 70 / 3.0625 = 22.857 becomes 228.57 before
        // rounding, so the result has one decimal near 22.9.
        var bmiText = MathUtils.roundToInt(owner.weight / (height * height) * 10) / 10f
        owner.bmiTextView.value.text = bmiText.toString()
        // The icon is chosen by BMI band: below 18.5, below 25, below 30, and 30 or above. A BMI
        // of 22.9 picks the second.
        val bmiColor = when {
            bmiText < 18.5 -> R.drawable.vector_bmi_18_5
            bmiText < 25 -> R.drawable.shape_oval_dot_bmi_25
            bmiText < 30 -> R.drawable.vector_bmi_30
            else -> R.drawable.vector_bmi_greater_40
        }
        owner.bmiImageView.value.setImageResource(bmiColor)


        owner.fitnessLevelView.value.let { ring ->
            val settings = AppSettings.get(FastingApp.getInstance().applicationContext)
            val gender = settings.gender()
            val age = CalorieCalculator.CalorieMath.getAgeInYears(settings.birthday())
            // The BMR thresholds for the range depend on gender and age
            val calorieRange = if (gender != Gender.FEMALE.value && !(age > 50f)) {
                // Non-female users aged 50 or under use these bands: 1500 to 2000 inclusive is
                // MEDIUM, below is LOW and above is HIGH. Every other user uses 1000 to 1500
                // instead. A BMR of 1400 is LOW here but MEDIUM for a woman of 30.
                if (bmrText <= 2000) {
                    if (bmrText >= 1500) CalorieRange.MEDIUM else CalorieRange.LOW
                } else {
                    CalorieRange.HIGH
                }
            } else if (bmrText <= 1500) {
                if (bmrText >= 1000) CalorieRange.MEDIUM else CalorieRange.LOW
            } else {
                CalorieRange.HIGH
            }
            val baseAngle = calorieRange.value
            val nutritionPlan = AppSettings.get(context).nutritionPlan()
            // The ring's BMI axis: the category of the BMI, by the thresholds of the BMI icon above
            val weightCategory = when {
                bmiText < 18.5 -> BmiCategory.BMI_UNDERWEIGHT
                bmiText < 25 -> BmiCategory.BMI_NORMAL
                bmiText < 30 -> BmiCategory.BMI_OVERWEIGHT
                else -> BmiCategory.BMI_OBESE
            }
            // All four inputs are assigned before updatePoints runs, then postInvalidate schedules
            // a redraw.
            ring.activityLevel = nutritionPlan
            ring.bmi = bmiText
            ring.scale = baseAngle
            ring.bmiCategory = weightCategory
            ring.updatePoints()
            ring.postInvalidate()
        }
        // The ring is made visible on every call, whatever the category branch above did.
        owner.fitnessLevelView.value.visibility = View.VISIBLE
    }
}
