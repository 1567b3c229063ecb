/*
 * Callback that, after a success, adds results for a query and title to the recent and meal tabs
 * and to matching food tasks. It then reloads the recent, meals and foods tabs with their current
 * cached counts and records an event.
 */
package app.diary

import app.model.DayResult
import app.model.Product
import app.log.LogHelper
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder

class ReloadCallback(
    val query: String,
    val model: FoodSearchVm,
    val title: String
) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        LogHelper.logCommon(StringDecoder.decode("", "") + query)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        // The result argument is unused. Results go to tabRecent and tabMeals for the query, then
        // to tab 1 for each cached food task whose title equals title, keyed by that task's
        // firstSeen.
        model.addResult(query, model.tabRecent, title, false)
        model.addResult(query, model.tabMeals, title, false)
        val foodDay = AsyncUtils.resultOf(model.foodRepo) as DayResult?
        foodDay?.tasks?.forEach { item ->
            if (item.title == title) {
                model.addResult(item.firstSeen.toString(), 1, title, false)
            }
        }
        val results = model.resultsLive.value
        // The tab reloads run only when resultsLive holds a value. Each count falls back to 0 when
        // its repository has no list, and trackEvent runs after all three.
        if (results != null) {
            val recentList = AsyncUtils.resultOf(model.recentRepo) as ArrayList<Product>?
            val recentCount = recentList?.size
            model.loadRecentTab(true, recentCount ?: 0, results)
            val mealsList = AsyncUtils.resultOf(model.mealsRepo) as DayResult?
            val mealsCount = mealsList?.products?.size
            model.loadMealsTab(true, mealsCount ?: 0, results)
            val foodsList = AsyncUtils.resultOf(model.foodRepo) as DayResult?
            val foodsCount = foodsList?.tasks?.size
            model.loadFoods(true, foodsCount ?: 0, results)
            model.trackEvent()
        }
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
