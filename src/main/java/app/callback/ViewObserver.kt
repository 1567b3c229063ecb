/*
 * Routes LiveData changes to one of eight handlers chosen by the fixed case id, casting the target
 * and payload to that case's types. Handlers reload calorie data, request step data up to the end
 * of the latest entry's day, set flags, convert a target weight between unit systems, scroll the
 * mine list or nudge view models. Constructing it with a case id whose target type does not match
 * throws ClassCastException on the first change.
 */
package app.callback

import androidx.appcompat.widget.e1_2
import app.util2.TextViewUtils
import androidx.lifecycle.Observer
import app.util2.CalendarUtils
import app.coroutines.CoroutineUtils
import app.observer.AsyncUtils
import logging.Logger
import app.diary.FoodSearchVm
import app.diary.RefreshViewModel
import app.log.logCommon
import app.model.DayLog
import app.model.ui.UnitSystem2
import app.model2.StepCountModel
import app.prefs.AppSettings
import app.stepcounter.utils.MathUtils
import app.stepdetail.MineViewModel
import strings.StringDecoder
import app.tasks.ErrorReporter
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import java.util.Calendar

class ViewObserver(val target: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                with (target as CalIntakeViewHolder) {
                    val text = value as String?
                    logCommon("${StringDecoder.decode("", "")}$text")
                    // Calorie data for the selected date is reloaded only when the text matches
                    // one of two decoded strings; other values are just logged.
                    if (text == StringDecoder.decode("", "") || text == StringDecoder.decode("", "")) {
                        loadCalorieData(selectedDate)
                    }
                }
            }
            1 -> {
                with (target as ChartCardHolder) {
                    value as String?
                    val dayLog = AsyncUtils.currentValue(this.dataSource)
                    if (dayLog != null) {
                        // An empty or null entry list takes the e1_2.o branch, and no step fetch
                        // happens.
                        if (dayLog.entries.isNullOrEmpty()) {
                            e1_2.o("", "", "", "", "", "", "", "")
                        } else {
                            Logger.log(StringDecoder.decode("", ""))
                            val lastEntry = dayLog.entries?.lastOrNull()
                            // The last entry's item is used as its date; if it is null nothing is
                            // fetched.
                            val lastDate = lastEntry?.item
                            if (lastDate != null) {
                                val millis = TextViewUtils.getCalendarMillis(lastDate)
                                Logger.log(StringDecoder.decode("", "") + millis + StringDecoder.decode("", "") + dayLog.entries?.size)
                                val dataSource = this.dataSource
                                // last moment of the day of the latest entry
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = millis
                                calendar.timeInMillis = millis
                                calendar.set(Calendar.HOUR_OF_DAY, 23)
                                calendar.set(Calendar.MINUTE, 59)
                                // For an entry at 10:15 on a given day, this yields 23:59:59.999
                                // of that same day, so the fetch covers the whole day.
                                val endOfDay = CalendarUtils.setFieldsAndGetMillis(calendar, Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
                                // The entry count is passed as the second argument, falling back
                                // to 1 when the list is unexpectedly null; results go to a
                                // MealListMergeCallback bound to this holder.
                                dataSource.fetchSteps(
                                    endOfDay,
                                    dayLog.entries?.size ?: 1, true, MealListMergeCallback(this))
                            }
                        }
                    }
                }
            }
            2 -> {
                with (target as MainActivity) {
                    value as Boolean?
                    stepPermissionRequested = true
                }
            }
            3 -> {
                with (target as TargetWeightSetActivity) {
                    val state = value as Int?
                    val originalSystem = AppSettings.getInstance(this).getUnitSystem()
                    if (state != null) {
                        // Only state 1 triggers a conversion, and only when goalType differs from
                        // the stored unit system, so a repeated change with the same system does
                        // nothing.
                        if (state == 1) {
                            if (goalType != originalSystem) {
                                if (originalSystem == UnitSystem2.IMPERIAL) {    //公制单位跳转到英制单位
                                    val uiCalorie = WeightUnits.kgToPounds(UnitSystem2.METRIC.code, inputWeight.toDouble()).toFloat()
                                    inputWeight = uiCalorie
                                    binding?.calorieUnitView?.showImperialSelected()
                                    updateWeightViews(UnitSystem2.IMPERIAL)
                                } else {
                                    // The weight is multiplied by 10, passed through
                                    // MathUtils.roundToInt and divided by 10.0f before the
                                    // pound-to-kilogram conversion, so conversion starts from a
                                    // one-decimal value.
                                    val uiCalorie = WeightUnits.poundsToKg(UnitSystem2.METRIC.code, (MathUtils.roundToInt(inputWeight * 10) / 10.0f).toDouble()).toFloat()
                                    inputWeight = uiCalorie
                                    binding?.calorieUnitView?.showMetricSelected()
                                    updateWeightViews(UnitSystem2.METRIC)

                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as MineFragment
                value as Int?
                CoroutineUtils.launch(kotlinx.coroutines.MainScope(), null) {
                    fragment.binding?.mineRecyclerView?.smoothScrollToPosition(2)
                    fragment.hasScrollToToday = true
                    fragment.startMyPosValue(true)
                }
            }
            5 -> {
                val viewModel = target as FoodSearchVm
                value as String?
                viewModel.updateDateLabel()
            }
            6 -> {
                val viewModel = target as RefreshViewModel
                value as String?
                viewModel.loading.value = true
            }
            else -> {
                with (target as MineViewModel) {
                    val amount = value as Double?
                    ErrorReporter.report("", "", "${StringDecoder.decode("", "")}$amount", "", "")
                    // Reassigning the current value re-notifies observers of liveData after the
                    // amount has been reported.
                    liveData.setValue(liveData.getValue())
                }
            }
        }
    }
}
