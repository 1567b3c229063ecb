/*
 * Builds one day's diary from repository data: food rows grouped into four meals, exercise rows,
 * and summary figures (calorie goal, remaining calories, progress, macro values and goals), all
 * published as LiveData. refreshData is the entry point. It either loads weight, foods and sports
 * asynchronously and waits until all three have finished, or fills the repositories from
 * WeightCache right away, and then calls loadSports and loadFoods. loadFoods runs loadSports
 * first, rebuilds the meal rows and, from the syncWeightPlan callback, runs updateSummary, which
 * reads the sportCalories and exerciseCalorieText values that loadSports wrote. updateCardRadius
 * merges food and sport rows into combinedItems after each rebuild.
 */
package ui

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.CalorieTitleData
import app.model.DateStamp
import app.model.DayLog
import app.model.SessionRecord
import app.model.Task
import app.model2.DayCalorieCache
import app.model2.GetDayRecentSport
import app.model2.OneDayFoodLoader
import app.model2.QueryOneDayIntakeTask
import app.model2.RecentSportModel
import app.model2.StepCountModel
import app.model2.WeightPlanModel
import app.observer.AsyncUtils
import app.observer.CalorieEventObserver
import app.observer.Callback
import app.prefs.WeightRepository
import app.stepcounter.utils.MathUtils
import app.tasks.ErrorReporter
import strings.StringDecoder
import app.util.CalorieHelper
import app.util2.AppUtils
import app.util2.CalendarUtils
import nutrition.CalorieCalculator
import app.util2.CalorieMath
import app.util2.DateTimeUtils
import app.util2.TextViewUtils
import fasting.WeightCache
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RadiusCardView
import java.util.Calendar

class DiaryViewModel : BaseViewModel() {
    /**
     * Created on first use through getFoodsSource; its current value is the selected day's food
     * records, set by AsyncUtils.assign in refreshData.
     */
    private val foodRepo by lazy { WeightPlanModel<MutableList<Task?>?>(this) }
    private val sportRepo by lazy { RecentSportModel<MutableList<SessionRecord?>?>(this) }
    /**
     * Header types whose rows are folded: 101 to 104 for the meal headers and 105 for the exercise
     * header. A header whose type is here is marked selected and its item rows are not added,
     * while its total still counts every record.
     */
    val selectedMealTypes: HashSet<Int> = HashSet<Int>()
    /**
     * -1 means no date was given; onIntentReceived replaces any negative value with the current
     * time.
     */
    var selectedDate: Long = -1L

    val dateText = MutableLiveData<String>("")
    /**
     * Read only when a past day's summary is queried through QueryOneDayIntakeTask in loadFoods.
     */
    private val dietStatsRepo by lazy { DayCalorieCache<Float>(this) }
    /**
     * Filled only on the cached path of refreshData, from WeightCache.getDayLogs.
     */
    private val bodyRepo by lazy { StepCountModel<DayLog>(this) }
    /**
     * Goal plus exercise minus eaten, all rounded, never below 0.
     */
    val remainingCalories = MutableLiveData<String>("")

    val dayLabel = MutableLiveData<String>("")

    val intakeText = MutableLiveData<String>("")

    val isToday = MutableLiveData<Boolean>(true)
    /**
     * Percent of the day's budget eaten; 101 marks going over, so it differs from exactly 100.
     */
    val progressPercent = MutableLiveData<Float>(0f)
    /**
     * updateCardRadius changes this instance in place and then sets it again so that observers are
     * notified.
     */
    val cardRadius = MutableLiveData<RadiusCardView.CornerRadii?>(RadiusCardView.CornerRadii(0f, 40f, 0f, 0f))

    /**
     * Rounded burned calories written by loadSports; updateSummary parses it back with toInt, so
     * it must stay empty or hold an integer string.
     */
    val exerciseCalorieText = MutableLiveData<String>("")

    val foodTotalText = MutableLiveData<String>("")
    /**
     * Percent of the carbs goal reached, capped at 100; the protein and fat progress values follow
     * the same rule.
     */
    val carbsProgress = MutableLiveData<Float>(0f)
    val carbsValue = MutableLiveData<SpannableString?>(SpannableString(StringDecoder.decode("", "")))
    val carbsGoal = MutableLiveData<String?>(StringDecoder.decode("", ""))
    val proteinProgress = MutableLiveData<Float>(0f)
    val proteinValue = MutableLiveData<SpannableString?>(SpannableString(StringDecoder.decode("", "")))
    val proteinGoal = MutableLiveData<String?>(StringDecoder.decode("", ""))

    val fatProgress = MutableLiveData<Float>(0f)
    val fatValue = MutableLiveData<SpannableString?>(SpannableString(StringDecoder.decode("", "")))
    val fatGoal = MutableLiveData<String?>(StringDecoder.decode("", ""))


    /**
     * foodCalories is the goal passed to updateSummary and sportCalories is the total from the
     * last loadSports; their sum is the budget that the macro goals are split from.
     */
    var foodCalories = 0f
    var sportCalories = 0f

    val pendingCount = MutableLiveData<Int?>(0)
    val burnedText = MutableLiveData<String?>("")

    val hasEntries = MutableLiveData<Boolean?>(true)

        /**
         * Stays null until onIntentReceived sets an empty list. Until then, every add through
         * value?.add in addMealEntries is dropped.
         */
        private val foodItems = MutableLiveData<ArrayList<CalorieTitleData?>?>()
        /**
         * Rebuilt in place by loadSports; it is not LiveData, so changes reach the UI only through
         * combinedItems.
         */
        private val sportItems = ArrayList<CalorieTitleData?>()
    /**
     * Food rows followed by sport rows, rebuilt by updateCardRadius.
     */
    val combinedItems = MutableLiveData<ArrayList<CalorieTitleData?>?>(ArrayList<CalorieTitleData?>())

    /**
     * Also rebuilds combinedItems as a new list, so observers see a changed value. The radius is
     * 15 dp in pixels, rounded by adding 0.5 and truncating: at density 2.0, 30.5 becomes 30. The
     * top-left corner is always square and the top-right corner is always rounded.
     */
    private fun updateCardRadius(viewModel: DiaryViewModel) {
        // orEmpty keeps sport rows showing even while foodItems is still null.
        viewModel.combinedItems.setValue(ArrayList(viewModel.foodItems.getValue().orEmpty() + viewModel.sportItems))
        val cardState = viewModel.cardRadius.getValue()
        if (cardState != null) {
            val radiusPx =
                (FastingApp.instance!!.resources.displayMetrics.density * 15f + 0.5f).toInt() * 1f

            cardState.topLeft = 0f
            cardState.topRight = radiusPx
            // A null food list leaves the bottom corners square, the same as a non-empty one.
            val foods = viewModel.foodItems.getValue()
            // The bottom corners are only rounded when there is no food entry below the card
            val bottomRadius = if (foods != null && foods.isEmpty()) radiusPx else 0f

            cardState.bottomRight = bottomRadius
            cardState.bottomLeft = bottomRadius
            // Set again after the in-place change; without this, observers would not see the new
            // corners.
            viewModel.cardRadius.setValue(cardState)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Calls setResult(null, -1233) when requestCode is 1 or 2 and the first extra flag is
        // true, or when the second extra flag is true for any request code.
        if ((requestCode == 1 || requestCode == 2) && (data != null && data.getBooleanExtra(StringDecoder.decode("", ""), false)) || (data != null && data.getBooleanExtra(StringDecoder.decode("", ""), false))) {
            setResult(null, -1233)
        }
    }

    override fun onIntentReceived(intent: Intent?) {
        // A missing intent or a missing extra both give -1, which the next check turns into now.
        selectedDate = intent?.getLongExtra(StringDecoder.decode("", ""), -1L) ?: -1L

        if (selectedDate < 0L) {
            selectedDate = System.currentTimeMillis()
        }
        val isTodayDate: Boolean

        val currentTime = System.currentTimeMillis()
        val selectedTime = selectedDate
        val currentCal = Calendar.getInstance()
        val selectedCal = CalendarUtils.align(currentCal, currentTime, selectedTime)
        // The selected date counts as today only when day of year, month and year all match.
        isTodayDate =
            (currentCal.get(Calendar.DAY_OF_YEAR) == selectedCal.get(Calendar.DAY_OF_YEAR) && currentCal.get(
                Calendar.MONTH
            ) == selectedCal.get(Calendar.MONTH) && currentCal.get(Calendar.YEAR) == selectedCal.get(
                Calendar.YEAR
            ))

        isToday.setValue(isTodayDate)
        // Starts a fresh list so that addMealEntries has a non-null list to append to.
        foodItems.value = ArrayList<CalorieTitleData?>()
    }

    /**
     * Appends one meal group to foodItems: a header cell, then a row per record whose priority
     * matches, unless the header's type is in selectedMealTypes. Nothing, not even the header, is
     * added when no record matches. The header total is the rounded sum of baseValue over all
     * matching records, shown or not; for example, 120.4 + 80.3 + 50 = 250.7, which
     * MathUtils.roundFloat then rounds.
     */
    private fun addMealEntries(
        records: MutableList<Task?>,
        priority: Int,
        titleRes: Int,
        icon: Int,
        selectType: Int
    ) {
        val filteredLogs = ArrayList<Task?>()
        for (record in records) {
            if (record!!.priority == priority) {
                filteredLogs.add(record)
            }
        }

        if (filteredLogs.isEmpty()) {
            return
        }

        val context: Context = FastingApp.instance!!
        val mealTitleCell = CalorieTitleData()
        mealTitleCell.type = selectType
        val titleText = AppUtils.Helpers.getAppString(titleRes)
        mealTitleCell.title = titleText
        mealTitleCell.groupKey = icon

        // The header is added before the loop so that it comes before its own rows.
        foodItems.value?.add(mealTitleCell)

        mealTitleCell.setSelected(selectedMealTypes.contains(selectType))

        // Read once, so all rows of this group follow the same folded or open state.
        val isSelected = mealTitleCell.isSelected
        var lastItemCell: CalorieTitleData? = null
        var totalMealCalories = 0f

        for (record in filteredLogs) {
            val logCalories = record!!.baseValue
            totalMealCalories += logCalories

            if (!isSelected) {
                lastItemCell = CalorieTitleData()

                val brandName = record.owner?.brandName ?: ""
                lastItemCell.setSubtitle(brandName)

                // Only owners of kind 1 get the badge text.
                if (record.owner?.kind == 1) {
                    val specialFoodText = getString2(2131821083)

                    lastItemCell.setBadge(specialFoodText)
                }

                // Amount and quantity are both filled from firstSeen.
                lastItemCell.setAmount(record.firstSeen.toString())
                lastItemCell.setQuantity(record.firstSeen.toString())
                lastItemCell.setFlagged(record.owner?.type == 4)

                val foodName = record.owner?.name ?: ""
                lastItemCell.setName(foodName)

                lastItemCell.setType(1)
                lastItemCell.setIconRes(R.drawable.vector_ic_calorie_default_food)

                val unit = record.owner?.unitFor(record.typeId)
                var amountText: String = ""
                // The unit text is added only when the owner has a unit for typeId and scale is
                // not negative; otherwise the detail is an empty string.
                if (unit != null && record.scale >= 0) {
                    amountText = " " + TextViewUtils.formatDecimalDigits(record.scale, 5) + " " + unit.getUnit()
                }
                lastItemCell.setDetail(amountText)

                val formattedCalories =
                    context.getString(2131821634, MathUtils.roundFloat(logCalories).toString())
                lastItemCell.setCalories(formattedCalories)

                foodItems.value?.add(lastItemCell)
            }
        }
        // When the group is folded, no row is made, lastItemCell stays null, and nothing is
        // marked.
        lastItemCell?.setLastItem(true)
        val totalCaloriesString = MathUtils.roundFloat(totalMealCalories).toString()
        mealTitleCell.setTotal(totalCaloriesString)
    }

    /**
     * Sums calories and the three macros over logs, which must not be null. It derives remaining
     * calories, day progress and macro goals, then rebuilds the card through updateCardRadius.
     * baseCalories is the day's calorie goal; it comes from calculator.refreshCalories for today
     * or from UpdateSummaryAction for a past day.
     */
    fun updateSummary(baseCalories: Float, calculator: CalorieCalculator, logs: MutableList<Task?>?) {
        var totalCarbs = 0f
        var totalProtein = 0f
        var totalFat = 0f
        var totalIntakeCalories = 0f

        for (log in logs!!) {
            totalIntakeCalories += log!!.baseValue
            totalCarbs += log.coolValue
            totalProtein += log.peakValue
            totalFat += log.warmValue
        }

        foodCalories = baseCalories

        val intakeRounded = CalorieHelper.roundCalories(baseCalories)
        intakeText.value = intakeRounded.toString()

        // Exercise calories come from the text written by loadSports; an empty text counts as 0.
        val sportsRounded = if (TextUtils.isEmpty(exerciseCalorieText.value)) 0 else exerciseCalorieText.value!!
            .toInt()

        val intakeRoundedAgain = CalorieHelper.roundCalories(totalIntakeCalories)

        // Example: goal 1800 plus exercise 300 minus eaten 2200.4 (rounded to 2200) gives -100,
        // which is shown as 0.
        val remainingValue = intakeRounded + sportsRounded - intakeRoundedAgain
        val finalRemaining = if (remainingValue < 0) 0 else remainingValue

        val currentTime = System.currentTimeMillis()
        val selectedTime = selectedDate
        val currentCal = Calendar.getInstance()
        val selectedCal = CalendarUtils.align(currentCal, currentTime, selectedTime)
        val isSameDay =
            (currentCal.get(Calendar.DAY_OF_YEAR) == selectedCal.get(Calendar.DAY_OF_YEAR) && currentCal.get(
                Calendar.MONTH
            ) == selectedCal.get(Calendar.MONTH) && currentCal.get(Calendar.YEAR) == selectedCal.get(
                Calendar.YEAR
            ))

        // Picks one of two labels, depending on whether the selected date is today.
        dayLabel.value = getString2(if (isSameDay) 2131820713 else 2131820712)

        remainingCalories.value = finalRemaining.toString()

        val totalConsumed = totalIntakeCalories

        // The budget is goal plus exercise. The unrounded intake is compared to it: an equal
        // intake gives 100 and a larger one 101; otherwise the result is a ratio, for example 500
        // of 2000 gives 25. A budget of 0 or less gives 100.
        var percentage = if (intakeRounded + sportsRounded > 0) {
            if (totalConsumed == (intakeRounded + sportsRounded).toFloat()) {
                100f
            } else if (totalConsumed > (intakeRounded + sportsRounded).toFloat()) {
                101f
            } else {
                (totalConsumed * 100f) / (intakeRounded + sportsRounded).toFloat()
            }
        } else {
            100f
        }

        progressPercent.setValue(percentage)

        val errorDetails = StringDecoder.decode("", "") + intakeRounded + StringDecoder.decode("", "") + totalIntakeCalories +
            StringDecoder.decode("", "") + sportsRounded + StringDecoder.decode("", "") + progressPercent.value
        // Sends the goal, intake, exercise and progress figures to ErrorReporter; the other
        // arguments are empty.
        ErrorReporter.report("", "", errorDetails, "", "")

        var totalDailyCalories: Double

        // The macro budget is this call's goal plus the last exercise total; only a negative sum
        // falls back to calculator.refreshCalories.
        if (sportCalories + foodCalories < 0) {
            totalDailyCalories = calculator.refreshCalories().toDouble()
        } else {
            totalDailyCalories = (sportCalories + foodCalories).toDouble()
        }

        val resources = calculator.profile

        // Grams goal is calories times ratio over 400; for example, 2000 kcal with a ratio of 50
        // gives 250.
        val carbsGoalValue =
            MathUtils.roundDouble((totalDailyCalories * resources.macros.carbRatio.toDouble()) / 400.0)
        val carbsDisplayValue = MathUtils.roundFloat(totalCarbs)

        val spannableStringCarbs = SpannableString(carbsDisplayValue.toString())

        // The carbs value turns red when it is above its goal; protein and fat use their own
        // colors below.
        if (carbsDisplayValue > carbsGoalValue) {
            TextViewUtils.setForegroundColorWhole(spannableStringCarbs, getApp().getColor(R.color.red_FB6E3B))
        }


        this.carbsValue.value = (spannableStringCarbs)

        carbsGoal.value = StringDecoder.decode("", "") + carbsGoalValue + StringDecoder.decode("", "")

        // A value of 0 maps to 0f, the same as the plain conversion. The progress is capped at
        // 100, for example 100 of a 250 goal gives 40, and a goal of 0 or less shows full.
        percentage = (if (carbsDisplayValue == 0) 0f else (carbsDisplayValue * 1f))
        this.carbsProgress.value = (if (carbsGoalValue <= 0) 100f else (if (percentage >= carbsGoalValue * 1f) 100f else (percentage * 100f) / (carbsGoalValue * 1f)))

        // Protein uses the same divisor as carbs: 2000 kcal with a ratio of 20 gives 100.
        val proteinGoalValue =
            MathUtils.roundDouble((totalDailyCalories * resources.macros.proteinRatio.toDouble()) / 400.0)
        val proteinDisplayValue = MathUtils.roundFloat(totalProtein)

        val spannableStringProtein = SpannableString(proteinDisplayValue.toString())
        if (proteinDisplayValue > proteinGoalValue) {
            TextViewUtils.setForegroundColorWhole(spannableStringProtein, getApp().getColor(R.color.color_FFA115))
        }

        proteinValue.value = spannableStringProtein

        proteinGoal.setValue(StringDecoder.decode("", "") + proteinGoalValue + StringDecoder.decode("", ""))

        val proteinPercentage =
            (if (proteinDisplayValue == 0) 0f else (proteinDisplayValue * 1f))
        this.proteinProgress.value = (if (proteinGoalValue <= 0) 100f else (if (proteinPercentage >= proteinGoalValue * 1f) 100f else (proteinPercentage * 100f) / (proteinGoalValue * 1f)))

        // Fat divides by 900 instead of 400: 2000 kcal with a ratio of 30 gives about 66.7 before
        // roundDouble.
        val fatGoalValue =
            MathUtils.roundDouble((totalDailyCalories * resources.macros.fatRatio.toDouble()) / 900.0)
        val fatDisplayValue = MathUtils.roundFloat(totalFat)

        val spannableStringFat = SpannableString(fatDisplayValue.toString())
        if (fatDisplayValue > fatGoalValue) {
            TextViewUtils.setForegroundColorWhole(spannableStringFat, getApp().getColor(R.color.color_5798FF))
        }

        fatValue.setValue(spannableStringFat)

        fatGoal.setValue(StringDecoder.decode("", "") + fatGoalValue + StringDecoder.decode("", ""))

        val fatPercentage =
            (if (fatDisplayValue == 0) 0f else (fatDisplayValue * 1f))
        this.fatProgress.value = (if (fatGoalValue <= 0) 100f else (if (fatPercentage >= fatGoalValue * 1f) 100f else (fatPercentage * 100f) / (fatGoalValue * 1f)))

        // Rounded the same way as the intake part of remainingCalories.
        val formattedTotalFoodCalories = CalorieHelper.roundCalories(totalIntakeCalories).toString()

        foodTotalText.value = formattedTotalFoodCalories

        // Runs last, so combinedItems picks up the food rows rebuilt by loadFoods before this
        // callback.
        updateCardRadius(this)
    }

    /**
     * Rebuilds sportItems from the sport repository's current value and updates sportCalories,
     * exerciseCalorieText and burnedText, which updateSummary reads later. If nothing is loaded
     * yet, all of them keep their previous values.
     */
    fun loadSports() {
        val sportRecordsLoader = getSportsSource()
        val sportRecords = AsyncUtils.currentValue(sportRecordsLoader) as MutableList<SessionRecord?>?

        // Nothing loaded yet
        if (sportRecords == null) {
            return
        }

        // The cast gives the same list object, so clearing it empties sportItems itself.
        val itemList = sportItems as MutableList<CalorieTitleData?>
        itemList.clear()

        val context: Context = FastingApp.instance!!

        val sportTitleCell = CalorieTitleData()

        // The header is only shown when there are records
        if (!sportRecords.isEmpty()) {
            // The header gets type 105, which is the key that selectedMealTypes is checked with.
            val exerciseText = context.getString(2131820586)

            sportTitleCell.setTitle(exerciseText)
            sportTitleCell.setType(105)
            sportTitleCell.setSelected(selectedMealTypes.contains(105))

            itemList.add(sportTitleCell)
        }

        var logItemCell: CalorieTitleData? = null
        val isHeaderSelected = sportTitleCell.isSelected

        for (record in sportRecords) {
            // Records without a source are skipped as rows; the total below is still computed from
            // the whole list.
            val type = record!!.source
            if (type == null) {
                continue
            }

            val caloriesPerHour = type.estimateValue(record.state)

            // Single records are listed only while the header is not selected
            if (!isHeaderSelected) {
                logItemCell = CalorieTitleData()

                logItemCell.setSubtitle(type.note)

                var badgeText: String? = null
                // Only sources whose maxValue is 1 get the badge.
                if (type.maxValue == 1) {
                    badgeText = getString2(2131821979)
                    logItemCell.setBadge(badgeText)
                }

                logItemCell.setName(type.tag)
                logItemCell.setFlagged(type.isTypeZero())

                logItemCell.setIconRes(R.drawable.vector_ic_calorie_default_sport)
                logItemCell.setType(2)
                logItemCell.setAmount(type.title)
                logItemCell.setQuantity(record.createdAt.toString())

                val formattedCaloriesBanner =
                    context.getString(2131821634, caloriesPerHour.toString())
                logItemCell.setCalories(formattedCaloriesBanner)

                // Duration shown on the right side
                val durationState = record.state
                // A negative state leaves the duration detail empty.
                val durationString = if (durationState < 0) "" else DateTimeUtils.formatDuration(
                    durationState
                )
                logItemCell.setDetail(durationString)

                itemList.add(logItemCell)
            }
        }

        // Taken from every record, not from the listed rows, so a folded header still shows the
        // full total.
        val totalBurned = CalorieHelper.totalBurned(sportRecords)

        sportCalories = totalBurned
        logItemCell?.setLastItem(true)
        val formattedTotal = CalorieHelper.roundCalories(totalBurned).toString()
        sportTitleCell.setTotal(formattedTotal)
        if (!itemList.isEmpty()) {
            // The last row in the list ends the group; when the group is folded, that row is the
            // header itself.
            itemList.lastOrNull()?.setLastGroup(true)
        }

        // Both texts hold the same rounded total; only exerciseCalorieText is read back, by
        // updateSummary.
        exerciseCalorieText.value = CalorieHelper.roundCalories(sportCalories).toString()
        burnedText.setValue(CalorieHelper.roundCalories(totalBurned).toString())

        updateCardRadius(this)
    }

    /**
     * Builds the four meal groups in priority order 0 to 3 (headers 101 to 104). It then asks the
     * food repository for the calorie calculator and runs the summary from its callback. The food
     * rows are not rebuilt while no food list has been loaded, although the sport rows already
     * are.
     */
    fun loadFoods() {
        // a chip's tap reloads through here, the exercise chip (105) too: its sport rows fold with it
        loadSports()
        val weightItemsLoader = getFoodsSource()
        val weightItems =
            AsyncUtils.currentValue(weightItemsLoader) as MutableList<Task?>?

        // Nothing loaded yet
        if (weightItems == null) {
            return
        }

        val foodItemsList = foodItems
        // The list is cleared in place. If it is null, which happens before onIntentReceived, the
        // meal groups below add nothing.
        if (foodItemsList.getValue() != null) foodItemsList.getValue()!!.clear()

        addMealEntries(
            weightItems,
            0,
            2131820690,
            R.drawable.vector_ic_calorie_food_breakfast,
            101
        )
        addMealEntries(
            weightItems,
            1,
            2131821374,
            R.drawable.vector_ic_calorie_food_launch,
            102
        )
        addMealEntries(
            weightItems,
            2,
            2131820874,
            R.drawable.vector_ic_calorie_food_dinner,
            103
        )
        addMealEntries(
            weightItems,
            3,
            2131821970,
            R.drawable.vector_ic_calorie_food_snack,
            104
        )

        val currentFoodItems = foodItemsList.getValue()
        // Marks the very last food row, or a folded group's header, as the end of the food groups.
        if (currentFoodItems != null && !currentFoodItems.isEmpty()) {
            val lastItem = currentFoodItems[currentFoodItems.size - 1]
            if (lastItem != null) {
                lastItem.setLastGroup(true)
            }
        }

        getFoodsSource().syncWeightPlan(
            null,
            true,
            { calculator: CalorieCalculator ->
                if (selectedDate >= 0L) {
                    val currentTime = System.currentTimeMillis()
                    val selectedTime = selectedDate
                    val currentCal = Calendar.getInstance()
                    val selectedCal = CalendarUtils.align(currentCal, currentTime, selectedTime)
                    val isTodayDate =
                        (currentCal.get(Calendar.DAY_OF_YEAR) == selectedCal.get(Calendar.DAY_OF_YEAR) && currentCal.get(
                            Calendar.MONTH
                        ) == selectedCal.get(Calendar.MONTH) && currentCal.get(Calendar.YEAR) == selectedCal.get(
                            Calendar.YEAR
                        ))
                    if (!isTodayDate) {
                        // Past days use the intake stored for that day
                        val historicalIntakeTask: QueryOneDayIntakeTask =
                            QueryOneDayIntakeTask(this.dietStatsRepo, selectedDate)

                        // The past-day summary runs through UpdateSummaryAction with the task's
                        // result, not through the direct call below.
                        AsyncUtils.launch(
                            UpdateSummaryAction(
                                this,
                                calculator,
                                weightItems
                            ), historicalIntakeTask
                        )
                        // Leaves the callback, so a past day never runs the today summary or the
                        // goal observer.
                        return@syncWeightPlan
                    }
                }
                // Today's goal comes from the calculator.
                val summaryCalories = calculator.refreshCalories().toFloat()

                updateSummary(
                    summaryCalories,
                    calculator, weightItems
                )
                // Observes the calorie goal through SeekBarValueSetter, and only on today's path.
                CalorieMath.observeCalorieGoal(
                    FastingApp.instance!!,
                    SeekBarValueSetter(this)
                )
            }
        )
    }

    /**
     * Recomputes the date state and date text. Then it either loads all three sources and rebuilds
     * the lists when they are done, or, with skipLoad, fills the repositories from WeightCache and
     * rebuilds at once.
     */
    fun refreshData(skipLoad: Boolean) {
        isToday.value = (CalendarUtils.isSameDay(System.currentTimeMillis(), selectedDate))

        // A new counter for each call, so each refresh waits for its own three completions; a load
        // that ends in onError never adds its step.
        val loadCount = MutableLiveData<Int>(0)
        // Start of the selected day, or -1 when no date is set.
        val startTime = if (selectedDate < 0L) -1L else CalendarUtils.startOfDay(selectedDate)

        dateText.setValue(
            DateTimeUtils.getRelativeDate(
                getApp().getApplicationContext(),
                selectedDate
            )
        )

        val weightPrefs = WeightRepository.getInstance(getApp())

        if (!skipLoad) {
            // The weight lookup is keyed by the selected day as yyyymmdd; its callback only adds a
            // step to the counter.
            weightPrefs.getUserWeightByDayTime(
                CalendarUtils.calendarToYyyymmdd(CalendarUtils.getCalendarOrNow(selectedDate, 2)),
                { weightRecord: DateStamp? ->
                    if (weightRecord == null) {
                        weightPrefs.getDefaultGoalWeight()
                    }
                    loadCount.setValue((loadCount.getValue() ?: 0) + 1)
                })

            val foodRepo = getFoodsSource()
            val loadFoodsLoader = OneDayFoodLoader(foodRepo, startTime)
            foodRepo.load(object : Callback<Any?> {
                override fun onStart() {
                }

                override fun onSuccess(t: Any?) {
                    val list = t as MutableList<Task?>?
                    AsyncUtils.assign(getFoodsSource(), list)
                    loadCount.setValue((loadCount.getValue() ?: 0) + 1)
                }

                override fun onError(e: Throwable) {
                    Callback.ErrorLogger.log(e)
                }
            }, loadFoodsLoader)

            val sportRepo = getSportsSource()
            val loadSportsLoader = GetDayRecentSport(startTime, sportRepo)
            sportRepo.load(object : Callback<Any?> {
                override fun onStart() {
                }

                override fun onSuccess(t: Any?) {
                    val list = t as MutableList<SessionRecord?>?
                    AsyncUtils.assign(getSportsSource(), list)
                    loadCount.setValue((loadCount.getValue() ?: 0) + 1)
                }

                override fun onError(e: Throwable) {
                    Callback.ErrorLogger.log(e)
                }
            }, loadSportsLoader)

            // The lists are built once the weight, food and sport loads have all finished
            loadCount.observeForever(CalorieEventObserver(3) { loadCounter: Int? ->
                if (loadCounter != null && loadCounter == 3) {
                    loadSports()
                    loadFoods()
                }
            })
        } else {
            // Looks up the cached maps by start of day; a day with no entry leaves that repository
            // with its earlier value.
            val dailyDetail = WeightCache.getDailyValues()[CalendarUtils.startOfDay(startTime)]

            val bodyData = WeightCache.getDayLogs()[CalendarUtils.startOfDay(startTime)]
            if (bodyData != null) {
                AsyncUtils.assign(bodyRepo, bodyData)
            }

            val weightRecords = WeightCache.getTasksByDay()[CalendarUtils.startOfDay(startTime)]
            if (weightRecords != null) {
                AsyncUtils.assign(foodRepo, weightRecords as MutableList<Task?>)
            }

            val sportRecords = WeightCache.getSessionsByDay()[CalendarUtils.startOfDay(startTime)]
            if (sportRecords != null) {
                AsyncUtils.assign(sportRepo, sportRecords as MutableList<SessionRecord?>)
            }
            // Builds from whatever the repositories now hold; loadFoods runs loadSports again.
            loadSports()
            loadFoods()
        }
    }

    /**
     * Shows cached data at once through refreshData(true). The BmrTimeCounter callback later
     * triggers a full reload when its state is 0, or otherwise the goal observation through
     * SeekBarValueUpdater.
     */
    override fun onViewCreated() {
        BmrTimeCounter(selectedDate, viewModelScope) { state: Int ->
            if (state == 0) {
                refreshData(false)
            } else {
                CalorieMath.observeCalorieGoal(
                    FastingApp.instance!!,
                    SeekBarValueUpdater(this)
                )
            }
        }
        refreshData(true)
    }

    override fun onResumed() {
        // Each resume reloads all three sources.
        refreshData(false)
    }

    fun getSportsSource(): RecentSportModel<MutableList<SessionRecord?>?> {
        // The first call creates the repository lazily, and later calls return the same instance.
        return sportRepo
    }

    fun getFoodsSource(): WeightPlanModel<MutableList<Task?>?> {
        return foodRepo
    }
}
