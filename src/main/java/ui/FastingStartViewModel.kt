/*
 * Backs a page showing one day's calorie budget and plan settings, with the day chosen by a
 * timestamp in the launching intent. onIntentReceived fixes startTimeMillis and isToday. onResumed
 * then syncs the weight plan through FastingDataHandler, which routes either to the history lookup
 * or to updateProgress. The goal type label is refreshed on every resume, and the remaining plan
 * labels only when custom calories are off. Three extra fields alias existing LiveData objects, so
 * a binding can read them under other names.
 */
package ui

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import app.prefs.AppSettings
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.util.Calendar
import kotlin.math.roundToInt
import app.model.ui.NutritionSummary
import app.model.ui.ScheduleHelper
import nutrition.NutritionFormat
import app.model2.DayCalorieCache
import app.model2.WeightPlanModel
import strings.StringDecoder
import app.util2.TextViewUtils

class FastingStartViewModel : BaseViewModel() {

    val taskHelper by lazy { WeightPlanModel<Any?>(this) }
    val historyHelper by lazy { DayCalorieCache<Any?>(this) }

    val settings: AppSettings = AppSettings[FastingApp.getAppContext()]
    /**
     * -1 means no start time; onIntentReceived replaces any negative value with the current time.
     */
    var startTimeMillis: Long = -1L

    @JvmField val durationText = MutableLiveData("")
    @JvmField val durationStyled = MutableLiveData<SpannableString>()
    @JvmField val goalLabel = MutableLiveData("")
    val goalTypeLabel = MutableLiveData("")
    val timeLabel = MutableLiveData("")
    @JvmField val weightLabel = MutableLiveData("")
    @JvmField val targetWeightText = MutableLiveData("")
    val activityLabel = MutableLiveData("")
    @JvmField val isToday = MutableLiveData(true)

    override fun onIntentReceived(intent: Intent?) {
        // A null intent and a missing extra both give -1.
        startTimeMillis = intent?.getLongExtra(
            StringDecoder.decode("", ""), -1L
        ) ?: -1L
        if (startTimeMillis < 0L) {
            startTimeMillis = System.currentTimeMillis()
        }

        val today = Calendar.getInstance()
        val dayStart = CalendarUtils.align(
            today,
            startTimeMillis,
            System.currentTimeMillis()
        )
        // isToday is true only when the day of year, month and year of the aligned calendar all
        // equal today's.
        isToday.value = today[Calendar.DAY_OF_YEAR] ==
                dayStart[Calendar.DAY_OF_YEAR] &&
                today[Calendar.MONTH] == dayStart[Calendar.MONTH] &&
                today[Calendar.YEAR] == dayStart[Calendar.YEAR]
    }

    override fun onResumed() {
        taskHelper.syncWeightPlan(callback = FastingDataHandler(this))
        goalTypeLabel.value = getString2(settings.goalType().labelRes)
        if (!settings.isCustomCaloriesEnabled()) {
            activityLabel.value = getString2(settings.nutritionSummary().nameRes)
            AppSettings[getApp()].loadWeight(callback = FastingWeightLabelUpdater(this))
            timeLabel.value = NutritionFormat.formatTime(settings.timeValue(), getApp())
            ScheduleHelper.observeGoalType(getApp(), PlanModeObserver(this))
        } else {
            // With custom calories on, only the target weight text is cleared; the activity,
            // weight and time labels keep their last values.
            targetWeightText.value = ""
        }
    }

    companion object {
        // Shows the rounded calories, highlighted inside the daily text, and the count
        @JvmStatic
        fun updateProgress(
            owner: FastingStartViewModel,
            calories: Float,
            processed: Int
        ) {
            val safeCalories = floatArrayOf(calories)

            val remaining = safeCalories[0] + 0.0f
            // Rounds to the nearest integer, so 1499.6 shows as "1500"; the same text is embedded
            // in the label that the span search below looks for.
            val caloriesText = remaining.roundToInt().toString()
            owner.durationText.value = caloriesText

            val remainingNum = processed.toString()
            val label = BaseViewModel.getFormattedString(R.string.calories, caloriesText)
            val text = BaseViewModel.getFormattedString(R.string.daily_remaining_calories, label)

            // The bold and green spans cover exactly the label inside the full sentence.
            val startIndex = text.indexOf(label)
            val spannable = SpannableString(text)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex, startIndex + label.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            TextViewUtils.setForegroundColor(
                spannable,
                BaseViewModel.getApp().getColor(R.color.color_1D864E),
                startIndex, startIndex + label.length
            )

            owner.durationStyled.value = spannable
            // goalLabel shows the processed count, which FastingDisplayUpdater supplies from the
            // BMR lookup.
            owner.goalLabel.value = remainingNum
        }
    }

    // The budget page's binding (CalorieSummaryBinding2) reads these three under its own names
    @JvmField
    val remainingLabel = goalTypeLabel
    @JvmField
    val dateLabel = timeLabel
    @JvmField
    val emptyText = activityLabel
}
