package app.prefs

import android.content.Context
import kotlin.math.abs
import kotlin.math.roundToInt
import app.model.ui.ActivityLevel
import app.model.ui.ChartConfig
import app.model.ui.GoalType
import app.model.ui.MealType
import app.model.ui.NutritionSummary
import app.model.ui.TimeOption
import app.model.ui.UnitSystem2
import app.oldstore.SettingsStore
import com.google.firebase.auth.FirebaseAuth
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.util2.WeightUnits
import datastore.BooleanStore
import datastore.FloatStore
import datastore.IntStore
import datastore.LongStore
import datastore.StoreContext
import datastore.StringStore
import strings.StringDecoder

/**
 * The user's profile and app preferences: units, body data, goal and onboarding progress,
 * each held in the app's preferences store.
 */
class AppSettings private constructor(context: Context) :
    StoreContext(context.applicationContext, StringDecoder.decode("", "")) {

    val appContext: Context
        get() = context

    private var unitCode: Int by IntStore(StringDecoder.decode("", ""), WeightUnits.isImperialCountry())
    private var weightUnitCode: Int by IntStore(StringDecoder.decode("", ""), WeightUnits.isImperialCountry())
    private var heightUnitCode: Int by IntStore(StringDecoder.decode("", ""), WeightUnits.isImperialCountry())
    private var activityLevelName: String by StringStore(StringDecoder.decode("", ""), ActivityLevel.NOT_SET.name)
    private var dailyActivityName: String by StringStore(StringDecoder.decode("", ""), nutrition.ActivityLevel.SEDENTARY.name)
    private var goalTypeValue: Int by IntStore(StringDecoder.decode("", ""), GoalType.NOT_SET.value)
    private var heightCm: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    private var weightKg: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    private var storedBirthMillis: Long by LongStore(StringDecoder.decode("", ""), 0L)
    private var bmrValue: Float by FloatStore(StringDecoder.decode("", ""), -1f)
    private var bmrCalculated: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    private var storedOnboardingStep: Int by IntStore(StringDecoder.decode("", ""), 0)
    private var storedCustomCaloriesEnabled: Boolean by BooleanStore(StringDecoder.decode("", ""), false)
    private var customCalorieValue: Int by IntStore(StringDecoder.decode("", ""), 0)
    private var storedStartDate: Long by LongStore(StringDecoder.decode("", ""), 0L)
    private var locationSwitchOn: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    var sex: Int by IntStore(StringDecoder.decode("", ""), 0)
    var targetWeight: Float by FloatStore(StringDecoder.decode("", ""), 0f)
    var goalReasons: String by StringStore(StringDecoder.decode("", ""), "")
    var timeStampMillis: Long by LongStore(StringDecoder.decode("", ""), 0L)
    var lastLogTime: Long by LongStore(StringDecoder.decode("", ""), 0L)
    var isWaterSettingNew: Boolean by BooleanStore(StringDecoder.decode("", ""), true)
    var storedVersionPref: Int by IntStore(StringDecoder.decode("", ""), -1)
    var productsJson: String by StringStore(StringDecoder.decode("", ""), "")
    /** The product list that BillingHelper stores as [productsJson], under the name PurchaseCache reads it by. */
    var skuListPref: String
        get() = productsJson
        set(value) { productsJson = value }
    var cachedPlanData: String by StringStore(StringDecoder.decode("", ""), "")
    var calorieGoal: Int by IntStore(StringDecoder.decode("", ""), 0)
    var isGoalSet: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    /** The colour theme of the charts: nothing in the app sets one, so it is the default. */
    val chartConfig: ChartConfig get() = ChartConfig.DEFAULT

    // Unit of the app (water and general display). A switch of it is the weight's and the height's too, and is
    // posted as the unit change that WeightRepository posts (flag 1), on which the pages redraw.
    @get:JvmName("unitSystemValue")
    @set:JvmName("unitSystemValue")
    var unitSystem: UnitSystem2
        get() = UnitSystem2.fromValue(unitCode)
        set(value) {
            unitCode = value.value
            weightUnitCode = value.value
            heightUnitCode = value.value
            LiveEventBus.get<Int>(StringDecoder.decode("", "")).post(1)
        }

    @get:JvmName("unitSystem2Value")
    @set:JvmName("unitSystem2Value")
    var unitSystem2: UnitSystem2
        get() = unitSystem
        set(value) {
            unitSystem = value
        }

    @get:JvmName("modeValue")
    @set:JvmName("modeValue")
    var mode: UnitSystem2
        get() = unitSystem
        set(value) {
            unitSystem = value
        }

    val unitIndex: Int
        get() = unitCode

    fun getUnitSystem(): UnitSystem2 = unitSystem

    fun unitSystem(): UnitSystem2 = unitSystem

    fun getUnitType(): UnitSystem2 = unitSystem

    fun getUnitSystemValue(): Int = unitCode

    fun setUnitSystem(value: UnitSystem2) {
        unitSystem = value
    }

    // Unit in which weights are entered and shown.
    @get:JvmName("weightUnitValue")
    @set:JvmName("weightUnitValue")
    var weightUnit: UnitSystem2
        get() = UnitSystem2.fromValue(weightUnitCode)
        set(value) {
            weightUnitCode = value.value
        }

    @get:JvmName("goalValue")
    val goal: UnitSystem2
        get() = weightUnit

    /** The goal type, as the daily weight page's goal row (tv_goal) shows it. */
    val unitSetting: GoalType
        get() = goalType

    fun getWeightUnit(): UnitSystem2 = weightUnit

    fun weightUnit(): UnitSystem2 = weightUnit

    fun getWeightUnitIndex(): Int = weightUnitCode

    fun setWeightUnit(value: UnitSystem2) {
        weightUnit = value
    }

    // Unit in which the height is entered.
    @get:JvmName("unitValue")
    val unit: UnitSystem2
        get() = UnitSystem2.fromValue(heightUnitCode)

    val unitId: Int
        get() = heightUnitCode

    fun setUnit(value: UnitSystem2) {
        heightUnitCode = value.value
    }

    // Goal speed (the loss or gain pace) and goal.
    @get:JvmName("activityLevelValue")
    @set:JvmName("activityLevelValue")
    var activityLevel: ActivityLevel
        get() = ActivityLevel.fromName(activityLevelName)
        set(value) {
            activityLevelName = value.name
        }

    /** The activity level page's answer, its own setting: [activityLevel] is the goal speed. */
    var dailyActivityLevel: nutrition.ActivityLevel
        get() = nutrition.ActivityLevel.fromName(dailyActivityName)
        set(value) {
            dailyActivityName = value.name
        }

    fun activityLevel(): ActivityLevel = activityLevel

    fun getActivityLevel(): ActivityLevel = activityLevel

    /** The plan's goal speed, as the plan observers read it. */
    fun goalRate(): ActivityLevel = activityLevel

    fun getMode(): UnitSystem2 = mode

    /** Hands the current weight (kg or the chosen unit) to [callback]. */
    fun getCurrentWeight(inKg: Boolean, callback: (Float) -> Unit) {
        callback(getCurrentWeight(inKg))
    }

    fun getState(): ActivityLevel = activityLevel

    fun setActivityLevel(level: ActivityLevel, record: Boolean) {
        activityLevel = level
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    fun applyLevel(level: ActivityLevel, record: Boolean) = setActivityLevel(level, record)

    private var dietTypeValue: Int by IntStore(StringDecoder.decode("", ""), NutritionSummary.BALANCED.value)

    // The diet type from the questionnaire; it sets the split of fat, protein and carbs.
    val dietType: NutritionSummary
        get() = NutritionSummary.fromValue(dietTypeValue)

    val nutritionSummary: NutritionSummary
        get() = dietType

    fun nutritionSummary(): NutritionSummary = dietType

    /** The chosen diet type's name, the label of the plan card's nutrition panel. */
    val summaryText: CharSequence
        get() = appContext.getString(dietType.nameRes)

    fun saveDietType(type: NutritionSummary) {
        dietTypeValue = type.value
    }

    @get:JvmName("goalTypeValue")
    @set:JvmName("goalTypeValue")
    var goalType: GoalType
        get() = GoalType.values().firstOrNull { it.value == goalTypeValue } ?: GoalType.NOT_SET
        set(value) {
            goalTypeValue = value.value
        }

    fun goalType(): GoalType = goalType

    fun getGoalType(): GoalType = goalType

    fun setGoalType(value: GoalType) {
        goalType = value
        isGoalSet = true
    }

    // Body data; the height is kept in cm and the weight in kg.
    @get:JvmName("heightValue")
    @set:JvmName("heightValue")
    var height: Float
        get() = heightCm
        set(value) {
            heightCm = value
        }

    // The height in cm, or in inches when not asked for cm and the height unit is imperial.
    fun getHeight(inCm: Boolean): Float =
        if (inCm || unit == UnitSystem2.METRIC) heightCm else heightCm / 2.54f

    fun height(inCm: Boolean): Float = getHeight(inCm)

    fun getHeightCm(inCm: Boolean): Float = getHeight(inCm)

    fun setHeight(value: Float, record: Boolean) {
        heightCm = value
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    fun setHeight(value: Float, unitCode: Int) {
        heightCm = value
        heightUnitCode = unitCode
    }

    /** The height as the height page shows it: cm, or ft and in when the height unit is imperial. */
    fun getHeightText(): String =
        if (unit == UnitSystem2.IMPERIAL) {
            val (feet, inches) = cmToFeetInches(heightCm)
            "$feet ${context.getString(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.string.feet_short)} " +
                "$inches ${context.getString(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.string.inch_short)}"
        } else {
            context.getString(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.string.height_cm, Math.round(heightCm))
        }

    /** The body data line of the BMR page: the height (sex, birth date and weight have their own views). */
    fun getProfileSummary(): String = getHeightText()

    fun getProfile(): NutritionSummary = nutritionSummary()

    fun getWeight(): Float = weightKg

    fun getCurrentWeight(inKg: Boolean): Float =
        if (inKg || weightUnit == UnitSystem2.METRIC) weightKg else WeightUnits.kgToPounds(0, weightKg.toDouble()).toFloat()

    /** The goal weight (the target weight pages save it so) when [isGoal], else the current weight; in kg. */
    fun setWeight(value: Float, isGoal: Boolean) {
        if (isGoal) targetWeight = value else weightKg = value
    }

    /** The height pickers' save (personal data and daily weight pages): the height in cm and its unit. */
    fun setWeight(value: Float, unitCode: Int) = setHeight(value, unitCode)

    @get:JvmName("genderValue")
    val gender: Int
        get() = sex

    fun gender(): Int = sex

    fun getGender(): Int = sex

    fun getSexType(): Int = sex

    fun setSex(value: Int, record: Boolean) {
        sex = value
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    @get:JvmName("birthDateValue")
    val birthDate: Long
        get() = storedBirthMillis

    fun birthday(): Long = storedBirthMillis

    fun getBirthDate(): Long = storedBirthMillis

    fun getBirthMillis(): Long = storedBirthMillis

    fun setBirthday(value: Long, record: Boolean) {
        storedBirthMillis = value
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    // Whole years since the birth date.
    fun getAge(whole: Boolean): Int {
        val birth = java.util.Calendar.getInstance()
        birth.timeInMillis = storedBirthMillis
        val now = java.util.Calendar.getInstance()
        var age = now.get(java.util.Calendar.YEAR) - birth.get(java.util.Calendar.YEAR)
        if (now.get(java.util.Calendar.MONTH) < birth.get(java.util.Calendar.MONTH) ||
            (now.get(java.util.Calendar.MONTH) == birth.get(java.util.Calendar.MONTH) &&
                now.get(java.util.Calendar.DAY_OF_MONTH) < birth.get(java.util.Calendar.DAY_OF_MONTH))
        ) {
            age--
        }
        return age
    }

    // Keeps the birth date as the same day of the year, the given years ago.
    fun setAge(age: Int, record: Boolean) {
        val calendar = java.util.Calendar.getInstance()
        calendar.add(java.util.Calendar.YEAR, -age)
        setBirthday(calendar.timeInMillis, record)
    }

    fun getBmr(): Float = bmrValue

    // The body fat percentage given on the BMR page (kept as the BMR value), -1 while not given.
    val bodyFat: Float
        get() = bmrValue

    // Hands the current weight to the callback, in kg when asked.
    private var workBreakfastMillis: Long by LongStore(StringDecoder.decode("", ""), 8 * HOUR_MILLIS)
    private var workLunchMillis: Long by LongStore(StringDecoder.decode("", ""), 12 * HOUR_MILLIS)
    private var workDinnerMillis: Long by LongStore(StringDecoder.decode("", ""), 18 * HOUR_MILLIS)
    private var weekendBreakfastMillis: Long by LongStore(StringDecoder.decode("", ""), 9 * HOUR_MILLIS)
    private var weekendLunchMillis: Long by LongStore(StringDecoder.decode("", ""), 13 * HOUR_MILLIS)
    private var weekendDinnerMillis: Long by LongStore(StringDecoder.decode("", ""), 18 * HOUR_MILLIS)

    /** The time of a meal, in millis after midnight, on work days or at the weekend. */
    fun getMealTimeMillis(meal: MealType, option: TimeOption): Long = when (meal) {
        MealType.WORK_DAY -> when (option) {
            TimeOption.BREAKFAST -> workBreakfastMillis
            TimeOption.LUNCH -> workLunchMillis
            TimeOption.DINNER -> workDinnerMillis
        }
        MealType.WEEKEND -> when (option) {
            TimeOption.BREAKFAST -> weekendBreakfastMillis
            TimeOption.LUNCH -> weekendLunchMillis
            TimeOption.DINNER -> weekendDinnerMillis
        }
    }

    fun setMealTimeMillis(meal: MealType, option: TimeOption, millis: Long) {
        when (meal) {
            MealType.WORK_DAY -> when (option) {
                TimeOption.BREAKFAST -> workBreakfastMillis = millis
                TimeOption.LUNCH -> workLunchMillis = millis
                TimeOption.DINNER -> workDinnerMillis = millis
            }
            MealType.WEEKEND -> when (option) {
                TimeOption.BREAKFAST -> weekendBreakfastMillis = millis
                TimeOption.LUNCH -> weekendLunchMillis = millis
                TimeOption.DINNER -> weekendDinnerMillis = millis
            }
        }
    }

    /** Written only by the billing code once a purchase is confirmed; unpaid until then. */
    var premium: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    fun isProUser(): Boolean = premium

    fun getBodyFatAsync(callback: (Float) -> Unit, inKg: Boolean) {
        callback(getCurrentWeight(inKg))
    }

    /** Hands the stored target weight to [callback], in kg or in the chosen weight unit. */
    fun readWeight(callback: (Float) -> Unit, inKg: Boolean) {
        callback(if (inKg || weightUnit == UnitSystem2.METRIC) targetWeight else WeightUnits.kgToPounds(0, targetWeight.toDouble()).toFloat())
    }

    fun setBmr(value: Float, record: Boolean) {
        bmrValue = value
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    fun markCalculated(calculated: Boolean) {
        bmrCalculated = calculated
    }


    // Calories the user typed in instead of the computed budget.
    fun customCalories(): Int = customCalorieValue

    fun isCustomCaloriesEnabled(): Boolean = storedCustomCaloriesEnabled

    fun setCustomCaloriesEnabled(enabled: Boolean) {
        storedCustomCaloriesEnabled = enabled
    }

    // Start date of the plan.
    fun startDateMillis(): Long = storedStartDate

    /** The plan's date (its stored start date), as the plan rows show it. */
    fun getGoalDate(): Long = storedStartDate

    fun timeValue(): Long = getGoalDate()

    fun getStartDate(): Long = storedStartDate

    fun setDate(value: Long, record: Boolean) {
        storedStartDate = value
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    // The onboarding page the user last reached.
    fun setStep(step: Int) {
        storedOnboardingStep = step
    }

    fun markStep(step: Int) = setStep(step)

    fun setFlowStep(step: Int) = setStep(step)

    fun setOnboardStep(step: Int) = setStep(step)

    fun setOnboardingStep(step: Int) = setStep(step)

    fun setGuideProgress(step: Int) = setStep(step)

    fun saveProgress(step: Int) = setStep(step)

    fun setLocationSwitchState(on: Boolean) {
        locationSwitchOn = on
    }

    /** The signed-in account's name (the cloud backup's sign-in), as the profile card shows it; empty when signed out. */
    fun profileName(): String = FirebaseAuth.getInstance().currentUser?.displayName ?: ""

    /** The height line of the plan summary (item_baseinfo's height view). */
    fun weightHint(): String = getHeightText()

    /** The plan's activity level (the fitness ring's activityLevel). */
    fun nutritionPlan(): nutrition.ActivityLevel = dailyActivityLevel

    fun weightCategory(): NutritionSummary = nutritionSummary()

    /** The unit chosen on the personal data page: 0 metric, 1 imperial. */
    fun setUnit(code: Int, record: Boolean) {
        setUnit(UnitSystem2.fromValue(code))
        if (record) {
            timeStampMillis = System.currentTimeMillis()
        }
    }

    /** The chosen unit's label, as the unit dialog lists them. */
    fun getUnitText(): String =
        context.getString(if (unit == UnitSystem2.IMPERIAL) R.string.unit_imperial else R.string.unit_metric)

    /** The personal data page's unit row (labelThree, which the unit dialog opens from). */
    fun getWeightText(): String = getUnitText()

    /** The steps the weight change between [start] and [end] stands for, at [stepsPerUnit] a unit. */
    fun diffSteps(start: Float, end: Float, stepsPerUnit: Int): Int = (abs(end - start) * stepsPerUnit).roundToInt()

    /** The body fat of the personal data page (its picker and its percent row). */
    fun pickerValue(): Float = bodyFat

    fun getPercent(): Float = bodyFat

    /** Saves the body fat chosen on the picker (kept as the BMR value, as [bodyFat] reads it). */
    fun updateBudget(value: Float, record: Boolean) = setBmr(value, record)

    /** The Metric/Imperial label of the chosen unit. */
    val unitLabel: String
        get() = getUnitText()

    fun unitLabel(): String = getUnitText()

    private var locationDenied: Boolean by BooleanStore(StringDecoder.decode("", ""), false)

    fun setLocationPermissionDenied(denied: Boolean) {
        locationDenied = denied
    }

    /** Hands the current weight in the chosen weight unit to [callback]. */
    fun loadWeight(callback: (Float) -> Unit) = getCurrentWeight(false, callback)

    fun isStepCountDisabled(): Boolean = SettingsStore.getInstance(context).isStepServiceDisabled()

    companion object {
        private const val HOUR_MILLIS = 3_600_000L

        @JvmField
        @Volatile
        var instance: AppSettings? = null

        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getInstance(context: Context): AppSettings {
            return instance ?: synchronized(this) {
                instance ?: AppSettings(context).also { instance = it }
            }
        }

        @JvmStatic
        operator fun get(context: Context): AppSettings = getInstance(context)

        @JvmStatic
        fun from(context: Context): AppSettings = getInstance(context)

        @JvmStatic
        fun instance(context: Context): AppSettings = getInstance(context)

        @JvmStatic
        fun isPremium(context: Context): Boolean = getInstance(context).premium

        /** The whole weeks from [current] to [goal] at [weeklyChange] a week (the plan card's weeks to go); 0 at a maintain pace. */
        @JvmStatic
        fun weeksToGoal(current: Float, goal: Float, weeklyChange: Float): Int =
            if (weeklyChange == 0f) 0 else kotlin.math.ceil(abs(goal - current) / weeklyChange).toInt()

        /** The same weeks to go, as the plan card's hint reads them. */
        @JvmStatic
        fun computeProgress(current: Float, goal: Float, weeklyChange: Float): Int = weeksToGoal(current, goal, weeklyChange)

        /** A height in cm as whole feet and the remaining whole inches. */
        @JvmStatic
        fun cmToFeetInches(cm: Float): Pair<Int, Int> {
            val inches = Math.round(cm / 2.54f)
            return Pair(inches / 12, inches % 12)
        }
    }
}
