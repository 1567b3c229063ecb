/*
 * Reacts to observed value changes by running one of several refresh actions on a screen, view
 * holder or view model, chosen by an integer tag fixed when the observer is created. Each branch
 * casts the stored target to the one type that branch expects, so a tag and target must be paired
 * correctly or the first change throws ClassCastException. Most branches ignore the incoming value
 * and reload from the target's own state; tags 2, 8 and 10 read it as an Int, String or Double.
 * Any tag outside 0 to 10 falls into the final branch.
 */
package app.callback

import androidx.lifecycle.Observer
import app.util2.TextViewUtils
import app.date.DayStartConfig
import app.diary.CounterViewModel
import app.diary.FoodDetailViewModel
import app.diary.FoodSearchVm
import app.listeners.HomeDailyFragment
import app.listeners.ScrollAfterPostListener as StepMonitorListener
import logging.Logger
import app.observer.AsyncUtils as DiaryCache
import app.startup.StepStatusMonitor
import app.stepdetail.MineViewModel
import app.tasks.ErrorReporter as Analytics
import strings.StringDecoder as Strings
import app.tracker.meal.CalorieSearchActivity
import app.util2.CalendarUtils
import app.water.listeners.WaterProgressRenderer
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/**
 * One instance serves one target; the tag never changes after construction, so every change to the
 * observed data takes the same branch.
 */
class DispatchObserver(
    private val target: Any,
    private val tag: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (tag) {
            0 -> {
                val vh = target as CalIntakeViewHolder
                // Reloads for the date the holder already has selected, not for anything carried
                // by the change.
                vh.loadCalorieData(vh.selectedDate)
            }

            1 -> {
                val vh = target as DayNutritionChartHolder
                vh.refreshChart()
            }

            2 -> {
                val holder = target as ChartCardHolder
                // The change must carry a non-null Int here, or the cast fails.
                val position = it as Int
                // Update today's entry, or reset the data source when there is none
                DiaryCache.get(holder.dataSource)?.entries?.lastOrNull { entry ->
                    CalendarUtils.isSameDay(
                        entry.item?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L,
                        CalendarUtils.startOfToday()
                    )
                }
                    ?.let { todayEntry ->
                        todayEntry.item?.steps = position
                        // Reached only when an entry dated today exists; with several such
                        // entries, lastOrNull picks the last one, and an entry whose item is null
                        // maps to 0L and never counts as today.
                        holder.renderChart(false)
                    } ?: run {
                    // Taken when the cache has nothing for the data source, has no entries, or has
                    // no entry dated today; the observers are cleared before the permission state
                    // is refreshed.
                    holder.dataSource.observers.clear()
                    holder.refreshPermissionState()
                }
                // The step value is appended to a decoded prefix to build the text logged just
                // below.
                val message = Strings.decode("", "") + position
                Strings.decode("", "")
                Analytics.log("", "", message, "", "")
            }

            3 -> {
                val fragment = target as HomeDailyFragment
                val monitor = fragment.stepMonitor
                // Recreate the monitor when it is missing or not fully set up
                if (monitor == null || monitor.sensorManager == null || monitor.stepSensor == null) {
                    Strings.decode("", "")
                    Strings.decode("", "")
                    Strings.decode("", "")
                    Strings.decode("", "")
                    val activity = fragment.requireActivity()
                    Strings.decode("", "")
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, so a replacement monitor is only built while it has an activity.
                    val newMonitor = StepStatusMonitor(activity)
                    // The listener is set before the monitor is stored on the fragment, so the
                    // stored monitor is never left without one.
                    newMonitor.listener = StepMonitorListener(fragment)
                    fragment.stepMonitor = newMonitor
                }
            }

            4 -> {
                val activity = target as DailyWeightActivity
                activity.refreshData(null)
            }

            5 -> {
                val fragment = target as MineFragment
                val position =
                    fragment.findPositionOfDay(DayStartConfig().day)
                // Only that single row is rebound, not the whole list.
                fragment.observer.notifyItemRangeChanged(position, 1)
            }

            6 -> {
                val activity = target as WaterActivity
                // A new renderer built with false is passed on every change.
                activity.loadWaterData(WaterProgressRenderer(activity, false))
            }

            7 -> {
                val vm = target as FoodDetailViewModel
                // The amount text is cleared before the data reload.
                vm.amountText.value = ""
                vm.loadData()
            }

            8 -> {
                val vm = target as FoodSearchVm
                // The change must carry a non-null String.
                val data = it as String
                val message = Strings.decode("", "") + data
                Strings.decode("", "")
                Strings.decode("", "")
                if (data.startsWith(Strings.decode("", ""))) {
                    // For a value with the matching prefix, the first four characters are dropped
                    // and the rest is passed on as the deleted item.
                    vm.handleFoodDeleted(data.substring(4))
                }
                // The current tab reloads on every change, whether or not a deletion was handled
                // above.
                vm.loadTab(vm.currentTab, isManual = true)
            }

            9 -> {
                val vm = target as CounterViewModel
                vm.updateCount(0)
            }

            10 -> {
                val vm = target as MineViewModel
                // A null value is allowed here; string concatenation then appends the text "null"
                // to the logged message.
                val data = it as Double?
                val message = Strings.decode("", "") + data
                Strings.decode("", "")
                Analytics.log("", "", message, "", "")
                vm.uiState.value = vm.uiState.value
            }

            else -> {
                // Tags outside 0 to 10, negatives included, end here.
                val vm = target as CalorieSearchActivity
                val message = Strings.decode("", "")
                Strings.decode("", "")
                Strings.decode("", "")
                Strings.decode("", "")
                Logger.logCommon(message)
                // Only the second page is refreshed in this branch.
                vm.refreshPage(vm.secondPage)
            }
        }
    }
}
