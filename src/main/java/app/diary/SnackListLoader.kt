/*
 * Callback that merges a loaded page of tasks into the day result cached in foodRepo and rebuilds
 * the food rows, reporting the loaded count through ErrorReporter first.
 */
package app.diary

import app.tasks.ErrorReporter
import app.model.DayResult
import app.config.RecyclerViewModel
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder

class SnackListLoader(
    val expectedSize: Int,
    val model: FoodSearchVm,
    val rows: ArrayList<RecyclerViewModel>
) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val it = result as DayResult?
        val tasks = it?.tasks
        val size = tasks?.size
        val message = StringDecoder.decode("", "") + size
        StringDecoder.decode("", "")
        ErrorReporter.report("", "", message, "", "")
        val foodDay = AsyncUtils.resultOf(model.foodRepo) as DayResult?
        val array = foodDay?.tasks ?: ArrayList()
        // Cached tasks are kept only when their count equals expectedSize. With expectedSize 15, a
        // cache of 15 plus 8 loaded stores 23, while a cache of 12 is cleared and stores 8.
        if (array.size != expectedSize) array.clear()
        if (tasks != null) array.addAll(tasks)
        it?.tasks = array
        AsyncUtils.store(model.foodRepo, it)
        model.buildFoodRows(rows)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
