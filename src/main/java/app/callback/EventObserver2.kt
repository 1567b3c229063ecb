/*
 * Routes bus events to one of several screens, chosen by the integer type given at construction.
 * The target must be the class that type expects, or the cast throws ClassCastException. Types 0
 * and 1 reload calorie cards, 2 moves the daily page to a posted timestamp, and 3 and 4 react to
 * settings changes. Types 6 to 8 refresh view models, and every other type refreshes the calorie
 * search sections; several branches read bit flags from the event value.
 */
package app.callback

import androidx.lifecycle.Observer
import app.diary.FoodSearchVm
import app.events.Flags
import app.listeners.HomeDailyFragment
import logging.Logger
import app.model.Product
import app.observer.AsyncUtils
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.getDailyWeightText
import app.tasks.ErrorReporter
import app.tracker.meal.CalorieSearchActivity
import app.tracker.meal.MealDetailViewModel
import strings.StringDecoder as AppUtil
import app.weightchart.DailyGoalCallback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ui.DashboardViewModel

class EventObserver2(
    val target: Any,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val vh = target as CalIntakeViewHolder
                // Launches on a fresh main scope; the event value is ignored, and the holder's own
                // selectedDate is reloaded.
                MainScope().launch {
                    vh.loadCalorieData(vh.selectedDate)
                }
            }
            1 -> {
                val holder = target as ChartCardHolder
                // Clears the items of the source's latest value, if there is one, before the
                // holder requests calorie data again.
                AsyncUtils.latestValue(holder.dataSource)?.items?.clear()
                holder.requestCalorieData()
            }
            2 -> {
                val fragment = target as HomeDailyFragment
                // The value must be a non-null Long timestamp, or the cast throws.
                val ts = value as Long
                fragment.setSelectedDate(ts)
            }
            3 -> {
                val source = target as HeightSetActivity
                val syncType = value as Int?
                val syncMsg = AppUtil.decode("", "") + syncType
                AppUtil.decode("", "")
                ErrorReporter.log("", "", syncMsg, "", "")
                val currentSystem = AppSettings.getInstance(source).getUnitSystem()
                // Acts only for sync type 1, and only when the activity's shown unit differs from
                // the saved one; otherwise nothing changes.
                if (syncType == 1) {
                    val previous = source.unit
                    if (previous != currentSystem) {
                        if (currentSystem == UnitSystem2.METRIC) {
                            source.binding?.unitSelector?.showMetricSelected()
                            source.showUnitLabels(UnitSystem2.METRIC)
                            source.unit = UnitSystem2.METRIC
                            val metric = source.height.toDouble()
                            // The factor keys on IMPERIAL.code. With code 1, a height of 66.93
                            // inches becomes 66.93 / 0.3937 ≈ 170 cm; with code 0 the number is
                            // kept, and any other code sets the height to 0.
                            val factor = when (UnitSystem2.IMPERIAL.code) {
                                0 -> metric
                                1 -> metric / 0.3937000036239624
                                else -> 0.0
                            }
                            source.height = factor.toFloat()
                            val heightMsg = AppUtil.decode("", "") + source.height
                            AppUtil.decode("", "")
                            ErrorReporter.log("", "", heightMsg, "", "")
                            source.showHeightValue(source.height, UnitSystem2.METRIC)
                        } else {
                            source.binding?.unitSelector?.showImperialSelected()
                            source.showUnitLabels(UnitSystem2.IMPERIAL)
                            source.unit = UnitSystem2.IMPERIAL
                            val metric = source.height.toDouble()
                            // Inverse of the metric branch: with code 1, 170 cm becomes 170 ×
                            // 0.3937 ≈ 66.93 inches.
                            val factor = when (UnitSystem2.IMPERIAL.code) {
                                0 -> metric
                                1 -> metric * 0.3937000036239624
                                else -> 0.0
                            }
                            source.height = factor.toFloat()
                            val heightMsg = AppUtil.decode("", "") + source.height
                            AppUtil.decode("", "")
                            ErrorReporter.log("", "", heightMsg, "", "")
                            source.showHeightValue(source.height, UnitSystem2.IMPERIAL)
                        }
                    }
                }
            }
            4 -> {
                val source = target as DailyWeightSettingActivity
                val flag = value as Int
                val flagMsg = AppUtil.decode("", "") + flag
                AppUtil.decode("", "")
                ErrorReporter.log("", "", flagMsg, "", "")
                // Flags are bit masks. For example, flag 6 has bit 2 set, so the label refreshes,
                // and bit 4 set, so the weight is re-read and the goal and views refresh.
                if (flag and 2 != 0 || Flags.isAll(flag)) {
                    val label = AppSettings.getInstance(source).getDailyWeightText()
                    val binding = source.binding
                    binding?.valueText?.text = label
                }
                if (flag and 8 != 0 || Flags.isAll(flag) || flag and 4 != 0) {
                    // readWeight gets a DailyGoalCallback for this activity, and refreshGoal and
                    // refreshViews are then called right away.
                    AppSettings.getInstance(source).readWeight(DailyGoalCallback(source), true)
                    source.refreshGoal()
                    source.refreshViews()
                }
            }
            5 -> (target as MealTimeActivity).updateTimes()
            6 -> {
                val vm = target as FoodSearchVm
                val product = value as Product?
                val productMsg = AppUtil.decode("", "") + product
                AppUtil.decode("", "")
                AppUtil.decode("", "")
                // The value must be a non-null Product; null throws NullPointerException here.
                vm.updateItem(product!!)
            }
            7 -> {
                val vm = target as DashboardViewModel
                val flags = value as Int
                // Reloads only when bit 8 is set or Flags.isAll is true for the value.
                if (flags and 8 != 0 || Flags.isAll(flags)) {
                    vm.loadData(true)
                }
            }
            8 -> {
                val vm = target as MealDetailViewModel
                // Falls back to the default position only when hasEntry is exactly false; a null
                // hasEntry keeps the current selection.
                if (vm.hasEntry.value == false) {
                    vm.selectedPosition = vm.defaultIndex
                }
                // Empties the calorie text before loadMeal runs again.
                vm.calorieText.value = ""
                vm.loadMeal()
            }
            else -> {
                // Fallback for every type other than 0 to 8; the event value is ignored.
                val source = target as CalorieSearchActivity
                val sectionKey = AppUtil.decode("", "")
                AppUtil.decode("", "")
                AppUtil.decode("", "")
                AppUtil.decode("", "")
                Logger.logCommon(sectionKey)
                source.refreshSections(0)
            }
        }
    }
}
