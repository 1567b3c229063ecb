/*
 * Dispatches observed changes to one of twelve refresh actions on screens and view models, chosen
 * by the tag given at construction, with the target cast to the type that branch needs. Besides
 * plain reloads it confirms a premium purchase, grants a chart's permission refresh once, and
 * rebuilds step detail data. The premium and chart branches keep flags on their targets so their
 * work happens at most once per target, while the other branches repeat on every change. Any tag
 * above 11 or below 0 takes the final branch.
 */
package app.callback

import androidx.lifecycle.Observer
import app.diary.FoodDetailViewModel
import app.diary.FoodSearchVm
import logging.Logger
import app.model.Product as FoodRecord
import app.observer.AsyncUtils as DiaryCache
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PurchaseCache as PremiumManager
import app.stepdetail.StepDetailVm
import strings.StringDecoder as Strings
import app.tracker.meal.CalorieSearchActivity
import ui.DashboardViewModel
import kotlinx.coroutines.MainScope
import app.water.listeners.WaterProgressRenderer
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.IapLogger
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.IapManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PremiumActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WhyOfGoalActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import kotlinx.coroutines.launch

/**
 * A tag paired with a target of another type throws ClassCastException on the first change.
 */
class RouteObserver(
    private val target: Any,
    private val tag: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (tag) {
            0 -> {
                val vh = target as CalIntakeViewHolder
                vh.loadCalorieData(vh.selectedDate)
            }

            1 -> {
                val vh = target as DayNutritionChartHolder
                vh.refreshChart()
            }

            2 -> {
                val holder = target as ChartCardHolder
                // hasPermission is set only after the refresh, so the refresh runs once and later
                // changes do nothing here.
                if (!holder.hasPermission) {
                    holder.refreshPermissionState()
                    holder.hasPermission = true
                }
            }

            3 -> {
                val activity = target as PremiumActivity
                // The nullable string from the change is used only in the log line below.
                val preferMonthDate = it as String?
                IapLogger.log(Strings.decode("", "") + preferMonthDate)
                // Once a purchase has been handled, further changes only log and never repeat the
                // purchase steps.
                if (activity.purchaseHandled) {
                    IapLogger.log(Strings.decode("", "") + activity.purchaseHandled)
                } else {
                    PremiumManager.getInstance(activity)
                    // When the user is not premium nothing is recorded, so a later change checks
                    // again.
                    if (PremiumManager.isPremium(activity)) {
                        IapLogger.log(Strings.decode("", ""))
                        // The flag is set before the refresh and onPurchased, so a change fired
                        // during those calls takes the logging branch instead of handling the
                        // purchase a second time.
                        activity.purchaseHandled = true
                        activity.viewModel?.refresh()
                        // Types 1, 2 and 4 each get the tracker and log; any other type skips
                        // straight to onPurchased.
                        when (IapManager.getInstance(activity).purchaseType) {
                            1 -> {
                                activity.getTracker()
                                IapLogger.log(Strings.decode("", ""))
                            }

                            2 -> {
                                activity.getTracker()
                                IapLogger.log(Strings.decode("", ""))
                            }

                            4 -> {
                                activity.getTracker()
                                IapLogger.log(Strings.decode("", ""))
                            }
                        }
                        // Runs for every purchase type once premium status is confirmed.
                        activity.onPurchased()
                    }
                }
            }

            4 -> {
                val activity = target as WhyOfGoalActivity
                activity.setupTitleText()
            }

            5 -> {
                val activity = target as DailyWeightActivity
                activity.refreshData(null)
            }

            6 -> {
                val activity = target as SettingActivity
                activity.refreshVisibility()
            }

            7 -> {
                val activity = target as WaterActivity
                // The date is reset before the date views update and the water data loads, so both
                // calls run after the reset.
                activity.selectedDate = -1L
                activity.updateDateViews()
                activity.loadWaterData(WaterProgressRenderer(activity, false))
            }

            8 -> {
                val vm = target as FoodDetailViewModel
                vm.amountText.value = ""
                vm.loadData()
            }

            9 -> {
                val vm = target as FoodSearchVm
                // The change must carry a non-null Product, or the cast fails.
                val data = it as FoodRecord
                val message = Strings.decode("", "") + data
                Strings.decode("", "")
                Strings.decode("", "")
                vm.updateItem(data)
            }

            10 -> {
                val vm = target as DashboardViewModel
                vm.loadData(true)
            }

            11 -> {
                val vm = target as StepDetailVm
                // Only when viewing today is the selected time moved to the current moment before
                // the label is redrawn.
                if (vm.isToday) {
                    vm.selectedTime = System.currentTimeMillis()
                }
                vm.updateDateLabel()
                with(vm) {
                    // Null is stored for the repository in the cache before reloadData runs.
                    DiaryCache.set(repository, null)
                    reloadData()
                    // MainScope runs this on the main dispatcher; onChanged returns without
                    // waiting for the forced food map update to finish.
                    MainScope().launch {
                        repository.updateFoodMap(forceUpdate = true)
                    }
                }
            }

            else -> {
                // Refreshes the first page and then the second, unlike the other two observers in
                // this package, which refresh one page.
                val vm = target as CalorieSearchActivity
                val message = Strings.decode("", "")
                Strings.decode("", "")
                Strings.decode("", "")
                Strings.decode("", "")
                Logger.logCommon(message)
                vm.refreshPage(vm.firstPage)
                vm.refreshPage(vm.secondPage)
            }
        }
    }
}
