/*
 * Builds the ordered list of FoodItem cards for a calorie report (maintenance weight, body fat,
 * BMR, water) and publishes it through itemsLiveData. onViewCreated fills static fields from
 * AppSettings and then waits on two asynchronous sources. CalorieMath.observeBmr supplies the BMR,
 * sets the goal-dependent subtitles and posts the list. AppSettings.getBodyFatAsync supplies a
 * weight that fills the body fat card and the water card. metricLiveData, read from SettingsStore,
 * chooses the type 1 item and the "_metric" string variants, while AppSettings.unitSystem()
 * chooses the units printed.
 */
package calorie.report

import androidx.lifecycle.MutableLiveData
import strings.StringDecoder
import app.model.food.FoodItem
import app.model.ui.GoalType
import app.model.ui.UnitSystem2
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import common.CollectionUtils
import app.util2.CalorieMath
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

class CalorieReportViewModel : BaseViewModel() {

    /**
     * Holds the optional type 1 item, a type 2 item, then the type 3 cards; it is replaced whole
     * each time the BMR callback runs.
     */
    @JvmField val itemsLiveData = MutableLiveData<List< FoodItem>>()
    /**
     * Every reader compares the value with == true, so a null value behaves like false.
     */
    @JvmField val metricLiveData = MutableLiveData<Boolean>()

    // Weight for a height (in m) at the given BMI, in pounds (capped) when the unit system is not metric
    private fun targetWeight(height: Float, bmi: Float): String {
        // Example: a height of 1.75 and a BMI of 22.9 give 1.75 × 1.75 × 22.9 ≈ 70.13, which
        // formatOneDecimal turns into the returned text; conversion to pounds happens only when
        // the unit system is not metric.
        val isMetric = AppSettings.getInstance(app).unitSystem() == UnitSystem2.METRIC
        var weight = height * height * bmi
        if (!isMetric) {
            // A result at or above 250 is not converted; the fixed 551.1 is returned instead.
            weight = if (weight >= 250f) 551.1f else WeightUnits.kgToPounds(0, weight.toDouble()).toFloat()
        }
        return TextViewUtils.formatOneDecimal(weight)
    }

    override fun onViewCreated() {
        // This is read before any item is built because it decides the header item and every later
        // subtitle variant.
        metricLiveData.value = SettingsStore.getInstance(app).metricEnabled
        val items = arrayListOf< FoodItem>()

        if (metricLiveData.value == true) {
            items += FoodItem().apply { type = 1 }
        }
        FoodItem().apply { type = 2 }.also { items.add(it) }

        val settings = AppSettings.getInstance(app)
    // Weight needed to maintain
    val item1 =  FoodItem()
    item1.type = 3
    item1.title = app.getString(R.string.calorie_report__maintain_weight_title)
    val isMetric = settings.unitSystem() == UnitSystem2.METRIC
    // detail carries only the unit label, and isMetric is reused by the water card and the BMR
    // callback.
    item1.detail = if (isMetric) app.getString(R.string.text_kg) else app.getString(2131821311)
    item1.icon = R.drawable.vector_ic_calorie_report_weight

    // BMR
    val item2 =  FoodItem()
    item2.type = 3
    item2.title = app.getString(R.string.text__basic_metabolic_rate_bmr)
    item2.detail = ""
    item2.icon = R.drawable.vector_ic_calorie_report_bmr

    // Water needed
    val item4 =  FoodItem()
    item4.type = 3
    item4.title= app.getString(R.string.text__water_needed)
    item4.detail = if (isMetric) app.getString(R.string.text_ml) else app.getString(R.string.text_cup)
    item4.icon = R.drawable.vector_ic_calorie_report_water
    // sex == 1 is the only value treated as male, here and in isMale below.
    val male = settings.sex == 1
    val item3 = FoodItem()

 // Local function that captures item4, isMetric and male and fills the water card from a weight; a
 // null weight leaves the card untouched.
 fun updateBodyFat( weight: Float? ) {
     if (weight != null) {
    // weight × 2.20462 × 0.236558 / 16 is passed to roundFloat with 2 and then scaled by 1000 into
    // whole millilitres; for 70 this gives about 2.28 before scaling, which becomes 2280.
    var value = (TextViewUtils.roundFloat((weight * 2.20462 * 0.236558 / 16.0).toFloat(), 2) * 1000).toInt()
    StringDecoder.decode("", "")
    var valueString = "$value " + app.getString(R.string.text_ml)

    // For a non-metric system the millilitre figure goes through CollectionUtils.toImperial and is
    // labelled in cups, so item4.value holds the converted number.
    if (!isMetric) {
        value = CollectionUtils.toImperial(value)
        StringDecoder.decode("", "")
        valueString = "$value " + app.getString(R.string.text_cup)
    }
    item4.value = value.toString()

    // The string is chosen by the metric flag and sex, and valueString is its format argument.
    val waterRecommendation = if (metricLiveData.value == true)
        app.getString(
            if (male) R.string.syspref__settings_water_needed_for_male_metric
            else R.string.syspref__settings_water_needed_for_female_metric,
            valueString
        ) else
        app.getString(
            if (male) R.string.syspref__settings_water_needed_for_male
            else R.string.syspref__settings_water_needed_for_female,
            valueString
        )
    item4.subtitle = waterRecommendation
     }

    val goalType = AppSettings.getInstance(app).goalType()
    // getHeight(true) is divided by 100 before targetWeight squares it; for example, 175 becomes
    // 1.75.
    val height = AppSettings.getInstance(app).getHeight(true) / 100f
    var item1Value = ""
    // The type 3 cards are added and the list is posted only inside this callback, so nothing
    // beyond the first items appears until a BMR arrives.
    CalorieMath.observeBmr(app) { bmr ->
        item2.value = bmr.toString()
        // Ordinal 0 uses BMI 19, ordinals 2 and 3 use 20.7, and ordinals 1 and 4 use 22.9. Inside
        // the shared branches, GoalType.MAINTAIN or GoalType.GAIN picks the BMR subtitle. Any
        // other ordinal leaves item1Value empty and the subtitles unset.
        when (goalType.ordinal) {
            0 -> {
                item1Value = targetWeight(height, 19f)
                val weightUnitStr = StringDecoder.decode("", "") +
                    if (isMetric) app.getString(R.string.text_kg) else app.getString(R.string.text_lbs)
                item1.subtitle = if (metricLiveData.value == true) app.getString(2131821853) else app.getString(2131821854, weightUnitStr)
                item2.subtitle = app.getString(if (metricLiveData.value == true) 2131821838 else 2131821839, item2.value)
            }
            2, 3 -> {
                item1Value = targetWeight(height, 20.7f)
                item1.subtitle = app.getString(if (metricLiveData.value == true) 2131821851 else 2131821852)
                item2.subtitle = app.getString(
                    if (metricLiveData.value == true) {
                        if (goalType == GoalType.MAINTAIN) 2131821840 else 2131821836
                    } else {
                        if (goalType == GoalType.MAINTAIN) 2131821841 else 2131821837
                    },
                    item2.value
                )
            }
            1, 4 -> {
                item1Value = targetWeight(height, 22.9f)
                item1.subtitle = app.getString(if (metricLiveData.value == true) 2131821849 else 2131821850)
                item2.subtitle = app.getString(
                    if (metricLiveData.value == true) {
                        if (goalType == GoalType.GAIN) 2131821834 else 2131821832
                    } else {
                        if (goalType == GoalType.GAIN) 2131821835 else 2131821833
                    },
                    item2.value
                )
            }
        }
        item1.value = item1Value
        // Cards go in the fixed order item1, item3, item2, item4; item3 is the same object that
        // the body fat callbacks mutate, so its fields may be filled after the list is posted.
        items.add(item1)
        items.add(item3)
        items.add(item2)
        items.add(item4)
        itemsLiveData.value = items
        }
 }

    val bodyFatSettings = AppSettings.getInstance(app)
    val lastBF =  bodyFatSettings.bodyFat
    item3.type = 3
    item3.title = app.getString(2131821037)
    item3.icon = R.drawable.vector_ic_calorie_report_fat_body
    item3.detail = StringDecoder.decode("", "")
    val isMale = bodyFatSettings.sex == 1
    // A positive stored body fat is shown as is, and getBodyFatAsync is then used only to feed
    // updateBodyFat for the water card.
    if (lastBF > 0f) {
        item3.value =  lastBF.toString()
        updateBodyFatStatus(item3, bodyFatSettings, lastBF, isMale)
        bodyFatSettings.getBodyFatAsync(::updateBodyFat,true)
    }else {
        // When no positive body fat is stored, it is estimated from the weight the callback
        // delivers and this height.
        val height = bodyFatSettings.getHeight(true)

        // Estimate body fat from weight and height (lean body mass formula)
        bodyFatSettings.getBodyFatAsync( { weight ->
            val l = if (isMale) 1.1 else 1.07
            val k = weight * weight * (if (isMale) 128 else 148)
         // Lean mass is l·w − k/h², and body fat is 100 − lean × 100 / w. Example for a male of 80
         // and height 180: k = 819200, k/32400 ≈ 25.28, lean ≈ 88 − 25.28 = 62.72, giving body fat
         // ≈ 21.6.
         val bodyFatPercentage = (100.0 - (l * weight - k / (height * height)) * 100.0 / weight).toFloat()
         item3.value = TextViewUtils.roundFloat(bodyFatPercentage,1).toString()
                updateBodyFatStatus(item3, bodyFatSettings, bodyFatPercentage, isMale)
                updateBodyFat(weight)
            }, true)
    }
    }

    /**
     * Maps a body fat value to an athletic, healthy or unhealthy-high status string by age band
     * and sex, changing only item.subtitle.
     */
    fun updateBodyFatStatus(item: FoodItem, settings: AppSettings, bodyFat: Float, male: Boolean) {
        val resId: Int
        val age = CalorieMath.getAgeInYears(settings.getBirthDate()).toInt()
        val metric = metricLiveData.value
        // Age is truncated by toInt, and the bands are up to 39, 40 to 59, and 60 and over. Below
        // the lower threshold (strict) is athletic, up to the upper threshold (inclusive) is
        // healthy, and anything else is unhealthy high. For example, a 30-year-old male at 21.6
        // exceeds 19, so he is rated unhealthy high.
        if (age <= 39) {
            if (bodyFat < if (male) 8 else 21) {
                resId =
                    if (metric == true) R.string.calorie_report__your_body_fat_status_athletic_metric else R.string.calorie_report__your_body_fat_status_athletic
            } else {
                resId = if (bodyFat <= if (male) 19 else 32) {
                    if (metric == true) R.string.calorie_report__your_body_fat_status_healthy_metric else R.string.calorie_report__your_body_fat_status_healthy
                } else {
                    if (metric == true) R.string.calorie_report__your_body_fat_status_unhealthy_high_metric else R.string.calorie_report__your_body_fat_status_unhealthy_high
                }
            }
        } else if (age <= 59) {
            if (bodyFat < (if (male) 13 else 23)) {
                resId =
                    if (metric == true) R.string.calorie_report__your_body_fat_status_athletic_metric else R.string.calorie_report__your_body_fat_status_athletic
            } else {
               resId = if (bodyFat <= if (male) 21 else 33) {
                    if (metric == true) R.string.calorie_report__your_body_fat_status_healthy_metric else R.string.calorie_report__your_body_fat_status_healthy
                }  else{
                    if (metric == true) R.string.calorie_report__your_body_fat_status_unhealthy_high_metric else R.string.calorie_report__your_body_fat_status_unhealthy_high
               }

            }
        } else {
            if (bodyFat < (if (male) 13 else 24)) {
                resId = if (metric == true) R.string.calorie_report__your_body_fat_status_athletic_metric else R.string.calorie_report__your_body_fat_status_athletic
            }else {
              resId  = if (bodyFat <= if (male) 23 else 35) {
                    if (metric == true) R.string.calorie_report__your_body_fat_status_healthy_metric else R.string.calorie_report__your_body_fat_status_healthy
                } else {
                    if (metric == true) R.string.calorie_report__your_body_fat_status_unhealthy_high_metric else R.string.calorie_report__your_body_fat_status_unhealthy_high
                }
            }
        }
        // The metric flag only selects the "_metric" variant of the same status.
        item.subtitle = app.getString(
          resId
        )
    }

}
