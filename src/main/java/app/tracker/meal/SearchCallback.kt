/*
 * Merges one page of a sports search into the activity's stored results and posts them as one
 * section. A result whose query no longer matches the current search text is dropped. Otherwise
 * the page is appended to the stored workouts, or replaces them when skip does not match their
 * count. The list is stored back, and its rows are built followed by a footer, or by an empty
 * entry when nothing matched.
 */
package app.tracker.meal

import app.config.CalorieSummary
import app.config.FoodEntry
import app.model.ListResult
import app.model.Workout
import app.observer.AsyncUtils
import app.observer.Callback
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

// Shows one page of the sports search for the query; skip is the number of rows already shown.
class SearchCallback(
    private val activity: CalorieSearchActivity,
    private val query: String,
    private val skip: Int,
) : Callback<Any?> {
    override fun onStart() {}

    override fun onSuccess(result: Any?) {
        val page = result as ListResult?
        if (query != activity.searchQuery.value) return
        var existing = AsyncUtils.resolveValue(activity.searchLoader) as? ArrayList<Workout>
        if (existing == null) existing = arrayListOf()
        // The page is appended only where it continues the stored list. With 20 stored and a skip
        // of 20, it is added to them; with a skip of 0, the list is cleared first.
        if (existing.size != skip) existing.clear()
        page?.items?.let { existing.addAll(it) }
        AsyncUtils.storeValue(activity.searchLoader, existing)
        val section = CalorieSummary()
        section.type = 3
        section.items = arrayListOf()
        val totalCount = existing.size
        // This is the page's count minus the rows shown: a count of 57 with 40 shown gives 17. A
        // null page gives a negative value.
        val extra = (page?.count ?: 0) - totalCount
        for ((index, workout) in existing.withIndex()) {
            section.items?.add(activity.createRow(workout, index, totalCount, extra, "", searchQuery = query))
        }
        // A footer is added only when there are rows; an empty result gets the "no results" entry
        // instead.
        if (totalCount > 0) {
            val footer = FoodEntry()
            footer.type = 1
            section.items?.add(footer)
        } else {
            val empty = FoodEntry()
            empty.type = 2
            empty.iconRes = R.drawable.vector_ic_calorie_results_empty
            empty.title = AppUtils.Helpers.getAppString(2131822125)
            section.items?.add(empty)
        }
        activity.postResults(arrayListOf(section))
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
