/*
 * Daily-card item of view type 1 that loads one day's weight, exercise, food and meal-plan data
 * and turns it into the ProgressInfo shown on the calorie card. loadDate records the day and
 * starts the loads, whose callbacks share one Int LiveData watched by a forever observer.
 * populateSummary totals the day's food, sets goal, eaten, remaining, calorie and macro progress,
 * the day label and card corners, then publishes to summary; updateSummary recomputes the
 * exercise-dependent fields on the current value and returns it. Both read the lazily created
 * models through blocking gets, so their totals reflect whatever those models hold at call time.
 */
package app.calorie.summary

import android.text.SpannableString
import android.text.TextUtils
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.MutableLiveData
import app.config.ProgressInfo
import app.model.SessionRecord
import app.model.Task
import app.model2.DayCalorieCache
import app.model2.GetDayRecentSport
import app.model2.OneDayFoodLoader
import app.model2.RecentSportModel
import app.model2.WeightPlanModel
import app.prefs.WeightRepository
import app.util2.CalendarUtils
import app.util2.TextViewUtils
import nutrition.CalorieCalculator
import app.dailysummary.DailyCardAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.stepcounter.utils.MathUtils
import app.observers.ActivityObserver
import app.observer.AsyncUtils
import strings.StringDecoder
import java.util.Calendar
import java.util.regex.Pattern
import kotlin.reflect.KClass

class CalorieSummaryViewModel : DailyCardAdapter.ItemHolder() {
    init {
        viewType = 1
    }

    /**
     * Created on first access with this holder as owner; loadDate fills it and sumExerciseCalories
     * reads the same instance.
     */
    val exerciseEntries by lazy { RecentSportModel<Any?>(this) }
    /**
     * Stays -1 until loadDate runs; populateSummary compares it with the current time to pick the
     * day label.
     */
    var dateMillis: Long = -1
    val foodEntries by lazy { WeightPlanModel<Any?>(this) }
    val mealHistory by lazy { WeightPlanModel<CalorieCalculator>(this) }
    /**
     * populateSummary assigns its result here, while updateSummary starts from the current value
     * or a fresh ProgressInfo.
     */
    val summary = MutableLiveData<ProgressInfo>()

    // The calorie card's binding (CalorieCounterCardBinding) reads the summary as progressInfo
    @JvmField
    val progressInfo = summary

    val waterEntries by lazy { DayCalorieCache<Any?>(this) }

    companion object {
        // Remaining calories: goal plus exercise minus eaten, never below zero.
        @JvmStatic
        fun computeRemaining(progress: ProgressInfo): String {
            // Example: goal 1800, exercise "250", eaten "1200" gives 1800 + 250 - 1200 = 850; goal
            // 2000, exercise "300", eaten "2500.7" gives 2300 - 2500, which is clamped to 0.
            val goal = progress.goalCalories
            val exerciseStr = progress.exerciseValue
            var eaten: Number = 0
            val exercise: Number = try {
                var exerciseTmp: Number = if (TextUtils.isEmpty(exerciseStr)) eaten else exerciseStr.toDouble()
                val type: KClass<*> = Int::class
                if (type == Float::class) {
                    exerciseTmp = exerciseTmp.toFloat()
                } else if (type == Int::class) {
                    exerciseTmp = exerciseTmp.toInt()
                } else if (type == Long::class) {
                    exerciseTmp = exerciseTmp.toLong()
                }
                exerciseTmp as Int
            } catch (e: Exception) {
                e.printStackTrace()
                eaten
            }
            val total = exercise.toInt() + goal
            val eatenStr = progress.eatenValue
            // Eaten follows the same parse rules; on failure it keeps its initial 0, so the result
            // is then goal plus exercise.
            try {
                var eatenTmp: Number = if (TextUtils.isEmpty(eatenStr)) eaten else eatenStr.toDouble()
                val type: KClass<*> = Int::class
                if (type == Float::class) {
                    eatenTmp = eatenTmp.toFloat()
                } else if (type == Int::class) {
                    eatenTmp = eatenTmp.toInt()
                } else if (type == Long::class) {
                    eatenTmp = eatenTmp.toLong()
                }
                eaten = eatenTmp as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Clamped at 0 so an over-budget day shows 0 rather than a negative number.
            val result = Math.max(total - eaten.toInt(), 0)
            val sb = StringBuilder()
            sb.append(StringDecoder.decode("", ""))
            sb.append(result)
            sb.append(StringDecoder.decode("", ""))
            e1_2.p(sb, progress.goalCalories, "", "")
            e1_2.p(sb, progress.exerciseValue, "", "fZfICLPD")
            sb.append(progress.eatenValue).toString()
            return result.toString()
        }

        @JvmStatic
        fun stripTrailingZeros(value: Float): String {
            // Removes every match of the decoded pattern from the Float's default toString form;
            // the output depends wholly on that pattern.
            val w = Pattern.compile(StringDecoder.decode("", ""))
            return w.matcher(value.toString()).replaceAll("")
        }

        @JvmStatic
        fun updateSummary(cds: CalorieSummaryViewModel, eaten: Int, other: Float): ProgressInfo {
            // Reusing the current summary keeps fields this method does not touch, such as
            // goalCalories and eatenValue.
            var sm = cds.summary.value
            if (sm == null) {
                sm = ProgressInfo()
            }
            sm.percent = eaten
            val exerciseTotal = cds.sumExerciseCalories()
            sm.exerciseText = exerciseTotal.toString()
            // exerciseValue must be set before computeRemaining, which reads it along with the
            // goalCalories and eatenValue already on sm.
            sm.exerciseValue = exerciseTotal.toString()
            sm.remainingText = computeRemaining(sm)
            var eatenCalories = 0.0f
            // An empty eatenValue counts as 0 calories eaten.
            if (!TextUtils.isEmpty(sm.eatenValue)) {
                eatenCalories = sm.eatenValue.toFloat()
            }
            // The denominator is other truncated to Int plus exercise: 1800.6 and 250 give 2050,
            // and 1025 eaten then gives 50.0.
            val progress = cds.percentOf(eatenCalories, other.toInt() + exerciseTotal)
            sm.progress = progress
            var percentValue = progress
            // Rounded to one decimal before formatting; this method does not assign summary.value,
            // it only returns sm.
            percentValue = TextViewUtils.roundFloat(percentValue, 1)
            sm.percentLabel = String.format(BaseViewModel.getString2(2131822184), stripTrailingZeros(percentValue))
            return sm
        }

        @JvmStatic
        fun populateSummary(
            cds: CalorieSummaryViewModel,
            total: Float,
            calculator: CalorieCalculator,
            sm: ProgressInfo,
        ) {
            // Blocks until the food model yields its list; a null list counts as no food, so every
            // total stays 0.
            val foods = AsyncUtils.blockingGet(cds.foodEntries) as List<Task>?
            var foodCalories = 0.0f
            var foodCarbs = 0.0f
            var foodProtein = 0.0f
            var foodFat = 0.0f
            for (dish in foods ?: ArrayList<Task>()) {
                foodCalories += dish.baseValue
                foodCarbs += dish.coolValue
                foodProtein += dish.peakValue
                foodFat += dish.warmValue
            }
            val goalCal = MathUtils.roundToInt(total)
            sm.goalCalories = goalCal
            sm.eatenValue = MathUtils.roundToInt(foodCalories).toString()
            // goalCalories and eatenValue are set above so computeRemaining uses this day's
            // numbers, while exerciseValue is whatever sm already held.
            sm.remainingText = computeRemaining(sm)
            val calorieGoalWithExercise = cds.sumExerciseCalories() + goalCal
            sm.progress = cds.percentOf(foodCalories, calorieGoalWithExercise)
            sm.percentLabel = String.format(BaseViewModel.getString2(2131822184),
                    stripTrailingZeros(TextViewUtils.roundFloat(sm.progress, 1)))

            // Macro goals use goal plus exercise and fall back to calculator.refreshCalories()
            // only when that sum is negative. Carbs and protein divide by 400 and fat by 900, so a
            // 2000 budget with a carb ratio of 50 gives 2000 * 50 / 400 = 250, and a fat ratio of
            // 30 gives 66.7 before conversion.
            val budget = calorieGoalWithExercise * 1.0F
            val carbsGoal = MathUtils.roundToInt(
                    ((if (budget < 0.0F) calculator.refreshCalories() else budget.toDouble())
                            * calculator.profile.ratios.carbRatio / 400.0).toFloat())
            val consumedCarbs = MathUtils.toInt(foodCarbs)
            val carbsSpan = SpannableString(consumedCarbs.toString())
            // Only amounts above the goal are coloured, across the whole span; an equal amount
            // keeps the default colour.
            if (consumedCarbs > carbsGoal) {
                TextViewUtils.setForegroundColorWhole(carbsSpan, BaseViewModel.getApp().getColor(R.color.red_FB6E3B))
            }
            sm.carbsSpan = carbsSpan
            sm.carbsLabel = StringDecoder.decode("", "") + carbsGoal + StringDecoder.decode("", "")
            // percentOf caps at 100, so a goal of 0 or less, or intake at or above the goal, shows
            // full progress.
            sm.carbsProgress = cds.percentOf(consumedCarbs * 1.0F, carbsGoal)

            val portions = if (budget < 0.0F) calculator.refreshCalories() else budget.toDouble()
            val profile = calculator.profile
            val proteinGoal = MathUtils.toIntFromDouble(portions * profile.ratios.proteinRatio / 400.0)
            val consumedProtein = MathUtils.toInt(foodProtein)
            val proteinSpan = SpannableString(consumedProtein.toString())
            if (consumedProtein > proteinGoal) {
                TextViewUtils.setForegroundColorWhole(proteinSpan, BaseViewModel.getApp().getColor(R.color.color_FFA115))
            }
            sm.proteinSpan = proteinSpan
            sm.proteinLabel = StringDecoder.decode("", "") + proteinGoal + StringDecoder.decode("", "")
            sm.proteinProgress = cds.percentOf(consumedProtein * 1.0F, proteinGoal)

            val calories2 = if (budget < 0.0F) calculator.refreshCalories() else budget.toDouble()
            val fatGoal = MathUtils.toIntFromDouble(calories2 * profile.ratios.fatRatio / 900.0)
            val consumedFat = MathUtils.toInt(foodFat)
            val fatSpan = SpannableString(consumedFat.toString())
            if (consumedFat > fatGoal) {
                TextViewUtils.setForegroundColorWhole(fatSpan, BaseViewModel.getApp().getColor(R.color.color_5798FF))
            }
            sm.fatSpan = fatSpan
            sm.fatLabel = StringDecoder.decode("", "") + fatGoal + StringDecoder.decode("", "")
            sm.fatProgress = cds.percentOf(consumedFat * 1.0F, fatGoal)

            val currentTimeMillis = System.currentTimeMillis()
            val giventimestamp = cds.dateMillis
            val cal1 = Calendar.getInstance()
            val cal2 = CalendarUtils.withTimes(cal1, currentTimeMillis, giventimestamp)
            // Today's string is chosen only when cal1 and cal2 share year, month and day of year;
            // otherwise the started string is used.
            sm.dayLabel = BaseViewModel.getString2(if (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) && cal1.get(
                    Calendar.MONTH) == cal2.get(Calendar.MONTH) && cal1.get(Calendar.YEAR) == cal2.get(
                    Calendar.YEAR)) R.string.main_day_today else R.string.main_day_started)
            val active = sm.isActive
            // 15dp converted to pixels
            val topRadius = if (active) {
                0.0f
            } else {
                (FastingApp.instance.resources.displayMetrics.density * 15.0F + 0.5F).toInt() * 1.0F
            }
            val radius = sm.cardRadius
            radius.topRadius = topRadius
            // The bottom radius mirrors the top: an active card rounds the bottom, an inactive one
            // the top. At density 3.0 the radius is 45 + 0.5 truncated to 45 px.
            val bottomRadius = if (active) {
                (FastingApp.instance.resources.displayMetrics.density * 15.0F + 0.5F).toInt() * 1.0F
            } else {
                0.0f
            }
            radius.bottomRadius = bottomRadius
            // LiveData.setValue must be called on the main thread.
            cds.summary.value = sm
        }
    }

    fun loadDate(timeMillis: Long) {
        dateMillis = timeMillis
        // One LiveData starting at 0, shared by the weight, sports, food and meal-plan callbacks
        // and observed at the end through observeForever.
        val lifecycle = MutableLiveData(0)
        val repo = WeightRepository.getInstance(BaseViewModel.getApp())
        val weightYyyymmdd = CalendarUtils.calendarToYyyymmdd(CalendarUtils.getCalendarOrNow(timeMillis, 2))
        repo.getUserWeightByDayTime(weightYyyymmdd, CounterIncrementAction(this, repo, lifecycle))
        val sportsSource = exerciseEntries
        val sportsCallback = ItemsIncrementCallback(this, lifecycle)
        sportsSource.execute(sportsCallback, GetDayRecentSport(timeMillis, sportsSource, null))
        val foodsSource = foodEntries
        val foodsCallback = ItemsCountCallback(this, lifecycle)
        foodsSource.execute(foodsCallback, OneDayFoodLoader(foodsSource, timeMillis, null))

        val callback = FastingUpdateAction(this, lifecycle)
        mealHistory.syncWeightPlan(refresh = true, callback = callback)
        val refreshAction = FastingStateCheckAction(this)
        lifecycle.observeForever(ActivityObserver(4, refreshAction))
    }

    /**
     * Returns value as a percentage of sum: 500 of 2000 gives 25.0. A sum of 0 or less, or a value
     * equal to or above sum, gives 100, and a negative value comes back as a negative percentage.
     */
    fun percentOf(value: Float, sum: Int): Float {
        if (sum > 0) {
            val total = sum.toFloat()
            if (value != 1.0F * total && !(value > total)) {
                return value * 100.0F / total
            }
        }
        return 100.0F
    }

    fun sumExerciseCalories(): Int {
        // Blocks until the exercise model yields its list; a null list or records without a source
        // add nothing, and each other record adds estimateValue of its state.
        val sportsList = AsyncUtils.blockingGet(exerciseEntries) as List<SessionRecord>?
        var result: Float
        if (sportsList != null) {
            result = 0.0f
            for (r in sportsList) {
                val burned = r.source
                if (burned != null) {
                    result += burned.estimateValue(r.state).toFloat()
                }
            }
        } else {
            result = 0.0f
        }
        val sums = floatArrayOf(result)
        return MathUtils.toInt(0.0F + sums[0])
    }
}
