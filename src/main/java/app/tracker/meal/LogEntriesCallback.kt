/*
 * Rebuilds the log-entries section of the first summary item from a ListResult. The SessionRecord
 * list cached in listLoader is kept or cleared, the new recentItems are appended, and the list is
 * cached again. Each record with a source then becomes a non-clickable row, and the summary list
 * is posted to the activity. Nothing changes when findItem returns null.
 */
package app.tracker.meal

import app.config.CalorieSummary
import app.config.FoodEntry
import app.model.ListResult
import app.model.SessionRecord
import app.observer.AsyncUtils
import app.observer.Callback
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class LogEntriesCallback(
    private val recentLogCount: Int,
    private val resultActivity: CalorieSearchActivity,
    private val list: ArrayList<CalorieSummary>,
) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        val myResult = result as ListResult?
        val item = CalorieSearchActivity.findItem(0, resultActivity, list)
        item?.let {
            val moreString = AppUtils.Helpers.getAppString(2131822125)
            it.imageResId = R.drawable.vector_ic_calorie_results_empty
            it.imagePath = moreString
            it.setActionLabel(AppUtils.Helpers.getAppString(2131820612))
            it.logEntries = ArrayList<FoodEntry>()
            it.offset = 0
            val sessions = myResult?.recentItems
            var todayList: MutableList<SessionRecord>? = AsyncUtils.load(resultActivity.listLoader) as MutableList<SessionRecord>?
            if (todayList == null) {
                todayList = ArrayList<SessionRecord>()
            }
            // The cache survives only while its size equals recentLogCount. For example, with
            // recentLogCount 10, a cache of 10 grows by the new items, but a cache of 7 is cleared
            // so only the new items remain.
            if (todayList.size != recentLogCount) {
                todayList.clear()
            }
            if (sessions != null) {
                todayList.addAll(sessions as ArrayList<SessionRecord>)
            }
            AsyncUtils.save(resultActivity.listLoader, todayList)

            // displayCount also counts records whose source is null. Those records are skipped
            // below, yet they still appear in the total that each row receives.
            val displayCount = todayList.size
            for ((position, sp) in todayList.withIndex()) {
                sp.source?.let { workout ->
                    val recipe = resultActivity.createRow(workout, position, displayCount, 0, AppUtils.Helpers.getAppString(2131821784), sp.state, item = 2)
                    recipe.clickable = false
                    it.logEntries?.add(recipe)
                }
            }
            resultActivity.postResults(list)
        }
    }

    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
