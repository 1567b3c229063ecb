/*
 * Rebuilds the recent-meals section of the first summary item. Workouts cached in dayLoader under
 * cacheKeyFood are kept or cleared, the result's items are appended and stored back, and each
 * workout becomes a row. A footer row ends a non-empty list, and then the summary list is posted.
 * Nothing changes when findItem returns null.
 */
package app.tracker.meal

import app.config.CalorieSummary
import app.config.FoodEntry
import app.model.ListResult
import app.model.Workout
import app.observer.Callback
import app.util2.AppUtils

class RecentMealsCallback(
    private val recentFetchCount: Int,
    private val resultActivity: CalorieSearchActivity,
    private val list: ArrayList<CalorieSummary>,
) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        val myResult = result as ListResult?
        val item = CalorieSearchActivity.findItem(0, resultActivity, list)
        item?.let {
            it.setActionLabel(AppUtils.Helpers.getAppString(2131820612))
            it.recentMeals = ArrayList<FoodEntry>()
            it.offset = 0
            val workouts = myResult?.items

            val cacheKeyFood = resultActivity.cacheKeyFood
            var recents: ArrayList<Workout>? = resultActivity.dayLoader.getCached(cacheKeyFood) as ArrayList<Workout>?
            if (recents == null) {
                recents = ArrayList<Workout>()
            }
            // The cache is reused only when its size equals recentFetchCount. With
            // recentFetchCount 20, a cache of 20 keeps its rows and adds the new items, while a
            // cache of 15 is cleared first.
            if (recents.size != recentFetchCount) {
                recents.clear()
            }
            if (workouts != null) {
                recents.addAll(workouts)
            }
            resultActivity.dayLoader.putCached(recents, cacheKeyFood)

            val displayCount = recents.size
            // totalOffset is the part of the result's count that is not shown. For example, a
            // count of 50 with 20 rows gives 30. A null result counts as 0.
            val totalOffset = (myResult?.count ?: 0) - displayCount
            for ((position, recent) in recents.withIndex()) {
                val recipe = resultActivity.createRow(recent, position, displayCount, totalOffset, AppUtils.Helpers.getAppString(2131822120), item = 4)
                it.recentMeals?.add(recipe)
            }
            // Append a footer row when the list is not empty
            if ((it.recentMeals?.size ?: 0) > 0) {
                val footer = FoodEntry()
                // Only type is set on this entry, and that sets it apart from the meal rows added
                // in the loop.
                footer.type = 1
                it.recentMeals?.add(footer)
            }
            resultActivity.postResults(list)
        }
    }

    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
