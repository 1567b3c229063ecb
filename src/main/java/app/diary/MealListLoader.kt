/*
 * Callback that merges a loaded page of products into the day result cached in mealsRepo, reports
 * the loaded count through ErrorReporter, and then rebuilds the meal rows.
 */
package app.diary

import app.tasks.ErrorReporter
import app.model.DayResult
import app.model.Product
import app.config.RecyclerViewModel
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder

class MealListLoader(
    val expectedSize: Int,
    val model: FoodSearchVm,
    val rows: ArrayList<RecyclerViewModel>
) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val it = result as DayResult?
        val products = it?.products
        val count = products?.size
        val message = StringDecoder.decode("", "") + count
        StringDecoder.decode("", "")
        ErrorReporter.report("", "", message, "", "")
        val list = AsyncUtils.resultOf(model.mealsRepo) as DayResult?
        val array: MutableList<Product> = list?.products ?: ArrayList()
        // Cached products are kept only if their count equals expectedSize. With expectedSize 20,
        // a cache of 20 plus 10 loaded gives 30, while a cache of 25 is cleared and gives 10.
        if (array.size != expectedSize) array.clear()
        if (products != null) array.addAll(products)
        // The merged list is attached to the new result, which is then stored in place of the
        // cached one; when the result is null, store receives null.
        it?.products = array
        AsyncUtils.store(model.mealsRepo, it)
        model.buildMealsRows(rows)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
