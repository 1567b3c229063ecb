/*
 * Maps observed changes to one of six refresh actions, picking the branch from a tag fixed at
 * construction and casting the target to the type that branch uses. Only tag 0 filters changes,
 * reloading calorie data for one matching string; tag 3 forwards the changed Product, and the rest
 * reload unconditionally.
 */
package app.callback

import androidx.lifecycle.Observer
import app.diary.FoodDetailViewModel
import app.diary.FoodSearchVm
import logging.Logger
import app.model.Product as FoodRecord
import strings.StringDecoder as Strings
import app.tracker.meal.CalorieSearchActivity
import ui.DashboardViewModel

/**
 * A target whose type does not match its tag throws ClassCastException on the first change.
 */
class ValueObserver(
    private val target: Any,
    private val tag: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (tag) {
            0 -> {
                val vh = target as CalIntakeViewHolder
                val type = it as String?
                if (type == Strings.decode("", "")) {
                    vh.loadCalorieData(vh.selectedDate)
                }
            }

            1 -> {
                val vh = target as DayNutritionChartHolder
                vh.refreshChart()
            }

            2 -> {
                val vm = target as FoodDetailViewModel
                vm.amountText.value = ""
                vm.loadData()
            }

            3 -> {
                val vm = target as FoodSearchVm
                // A null or non-Product value fails this cast.
                val data = it as FoodRecord
                val message = Strings.decode("", "") + data
                Strings.decode("", "")
                Strings.decode("", "")
                vm.updateItem(data)
            }

            4 -> {
                val vm = target as DashboardViewModel
                vm.loadData(true)
            }

            else -> {
                val vm = target as CalorieSearchActivity
                val message = Strings.decode("", "")
                Strings.decode("", "")
                Strings.decode("", "")
                Strings.decode("", "")
                Logger.logCommon(message)
                // The page is chosen by index 0 here rather than by a page field.
                vm.refreshPage(0)
            }
        }
    }

}
