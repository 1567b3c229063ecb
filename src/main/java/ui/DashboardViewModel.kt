/*
 * Fills a dashboard screen's text fields from stored settings and from asynchronous calorie,
 * weight and goal lookups, writing each result into its own MutableLiveData for the view to
 * observe. loadData is the single refresh path: onViewCreated calls it once with false, and
 * ReloadAction calls it with true, which sets resultChanged for the rest of the view model's life.
 * Some values are read synchronously from settings. BMR, latest weight, plan calories, saved
 * weight and goal type arrive through callbacks that may fire after loadData returns. On
 * destruction the view model tidies the custom calorie setting and, if a reload happened, posts
 * 0.0 on an event bus channel.
 */
package ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import app.prefs.AppSettings
import app.prefs.currentWeightLabel
import app.prefs.WeightRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.callback.EventObserver2
import app.callback.RouteObserver
import app.callback.ValueObserver
import java.util.Calendar
import kotlin.math.roundToInt
import app.model.ui.NutritionSummary
import app.model.ui.ScheduleHelper
import app.model.ui.UnitSystem2
import nutrition.NutritionFormat
import app.model2.WeightPlanModel
import strings.StringDecoder
import app.util2.CalorieMath
import app.util2.TextViewUtils

class DashboardViewModel : BaseViewModel() {

    /**
     * Fetched once at construction from the application context, and read by every method here and
     * by PlanTypeObserver through owner.settings.
     */
    val settings: AppSettings = AppSettings[FastingApp.getAppContext()]
    /**
     * The six NutritionSummary presets in a fixed order.
     */
    val presets = arrayOf(
        NutritionSummary.BALANCED,
        NutritionSummary.LOW_CARBS,
        NutritionSummary.KETO,
        NutritionSummary.HIGH_PROTEIN,
        NutritionSummary.LOW_FAT,
        NutritionSummary.VEGETARIAN
    )
    /**
     * Created on first access, which happens in loadData when syncWeightPlan is called; it is
     * built with this view model.
     */
    val calorieHelper by lazy { WeightPlanModel<Any?>(this) }

    init {
        // Registers three observers on keys produced by StringDecoder, each constructed with this
        // view model and its own integer argument.
        observeEvent(StringDecoder.decode("", ""), RouteObserver(this, 10))
        observeEvent(StringDecoder.decode("", ""), ValueObserver(this, 4))
        observeEvent(StringDecoder.decode("", ""), EventObserver2(this, 7))
    }

    /**
     * Every text field starts as an empty string, so observers receive a value before loadData
     * fills it.
     */
    @JvmField val caloriesLabel = MutableLiveData("")
    @JvmField val progressText = MutableLiveData("")
    @JvmField val targetLabel = MutableLiveData("")
    @JvmField val goalModeText = MutableLiveData("")
    @JvmField val goalWeightText = MutableLiveData("")
    @JvmField val unitText = MutableLiveData("")
    val remainingCalories = MutableLiveData("")
    @JvmField val currentWeightText = MutableLiveData("")
    @JvmField val changeText = MutableLiveData("")
    @JvmField val dateText = MutableLiveData("")
    @JvmField val macroText = MutableLiveData("")
    @JvmField val percentText = MutableLiveData("")
    @JvmField val timeText = MutableLiveData("")
    /**
     * Has no initial value until the plan calories callback in loadData builds the span.
     */
    @JvmField val styledTimeText = MutableLiveData<SpannableString>()
    @JvmField val isActive = MutableLiveData(true)

    /**
     * Resolved on first use and indexed with Calendar.MONTH, which is zero-based, so January reads
     * element 0.
     */
    val monthNames by lazy {
        FastingApp.getAppContext().resources.getStringArray(R.array.month_array)
    }

    val selectedIndex = MutableLiveData(0)

    /**
     * Becomes true on the first reload and is never reset, so onDestroyed posts only after at
     * least one reload.
     */
    var resultChanged = false

    override fun onViewCreated() {
        loadData(false)
        // Shows the custom calorie value only when it is positive; zero or a negative value leaves
        // the field empty.
        remainingCalories.value =
            if (settings.customCalories() > 0) settings.customCalories().toString() else ""
    }

    override fun onDestroyed() {
        // A custom calorie goal without a value is switched off
        if (settings.isCustomCaloriesEnabled() && settings.customCalories() <= 0) {
            settings.setCustomCaloriesEnabled(false)
        }
        // The bus event carries 0.0 as its payload and is sent only if loadData ran at least once
        // with reload true.
        if (resultChanged) {
            LiveEventBus.get<Double>(StringDecoder.decode("", "")).post(0.0)
        }
    }

    fun loadData(reload: Boolean) {
        // A call with reload false leaves the flag unchanged, so the initial load alone never
        // triggers the destroy event.
        if (!resultChanged && reload) {
            resultChanged = true
        }

        // The BMR arrives through a callback and is shown as plain integer text in progressText.
        CalorieMath.observeBmr(FastingApp.getAppContext()) { bmr ->
            progressText.value = bmr.toString()
        }
        currentWeightText.value = settings.currentWeightLabel()
        unitText.value = settings.unitLabel()

        // While custom calories are enabled, the field keeps its current value instead of being
        // overwritten from settings.
        if (!settings.isCustomCaloriesEnabled()) {
            remainingCalories.value =
                if (settings.customCalories() > 0) settings.customCalories().toString() else ""
        }
        macroText.value = getString2(
            settings.nutritionSummary().nameRes,
        )

        // The pound flag goes only to the weight lookup; the label below chooses kg or lb by
        // testing unitSystem().id == 0.
        val isPound = AppSettings[getApp()].unitSystem() ==
                UnitSystem2.LB

        // A null weight falls back to a decoded placeholder instead of a number.
        WeightRepository.getInstance(getApp()).latestWeight(true, isPound) { calorieGoal: Float? ->
            goalWeightText.value = getFormattedString(
                if (settings.unitSystem().id == 0) R.string.text_common_kg else R.string.text_common_lb,
                calorieGoal?.let { TextViewUtils.formatOneDecimal(it) } ?: StringDecoder.decode("", "")
            )
        }

        val dateMillis = settings.startDateMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis
        val date = intArrayOf(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )
        // Joins the month name, a space, the day, a decoded separator and the year; a MONTH value
        // of 2 reads monthNames[2].
        dateText.value = monthNames[date[1]] + " " + date[2] +
                StringDecoder.decode("", "") + date[0]

        calorieHelper.syncWeightPlan { summary ->
            val totalCalories = summary.computeCalories(true, true).roundToInt().toString()
            caloriesLabel.value = totalCalories
            val text = getFormattedString(R.string.calories, totalCalories)
            val fullText = getFormattedString(
                R.string.daily_remaining_calories,
                text
            )

            // The bold and color spans both cover exactly the embedded calories phrase found here,
            // from startIndex to startIndex plus its length.
            val startIndex = fullText.indexOf(text)
            val spannable = SpannableString(fullText)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex, startIndex + text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            TextViewUtils.setForegroundColor(
                spannable, getApp().getColor(R.color.color_1D864E),
                startIndex, startIndex + text.length
            )

            styledTimeText.value = spannable
        }

        val goalLabelRes = settings.goalType().labelRes
        goalModeText.value = getString2(goalLabelRes)

        AppSettings[getApp()].loadWeight { weight: Float ->
            changeText.value = getFormattedString(
                if (settings.unitSystem().id == 0) R.string.text_common_kg else R.string.text_common_lb,
                TextViewUtils.formatOneDecimal(weight)
            )
        }

        // PlanTypeObserver writes targetLabel once the goal type arrives.
        ScheduleHelper.observeGoalType(getApp(), PlanTypeObserver(this))

        // The value read is settings.bodyFat; a positive value shows with one decimal and a
        // percent sign, and zero or less shows a decoded placeholder.
        val proteinPercent = settings.bodyFat
        percentText.value = if (proteinPercent > 0f) {
            TextViewUtils.formatOneDecimal(proteinPercent) + "%"
        } else StringDecoder.decode("", "")

        timeText.value = NutritionFormat.formatTime(
            settings.timeValue(),
            getApp()
        )
    }
}
