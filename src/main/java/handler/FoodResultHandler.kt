package handler

import androidx.appcompat.widget.e1_2
import app.model.SearchResult
import app.model2.FoodPresetHolder
import app.observer.Callback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

/**
 * The food server's answer for a scanned barcode: the food is stored, so that its detail page finds it, and
 * that page opens for the meal [type] of the day [date]; an unknown code says so.
 */
class FoodResultHandler(
    private val activity: FoodSearchActivity,
    private val holder: FoodPresetHolder<Any?>,
    private val type: Int,
    private val date: Long,
) : Callback<Any?> {
    override fun onStart() {}

    override fun onSuccess(result: Any?) {
        val product = (result as SearchResult?)?.product
        if (product == null) {
            e1_2.n(activity.getString(2131821083), 0)
            return
        }
        holder.saveFoods(null, listOf(product))
        val unit = product.unitFor(product.mode)
        val params = FoodDetailActivity.FoodDetailParams(
            unit?.count ?: -1, unit?.baseValue ?: -1f, 1, type, endTime = date, label = product.barcode ?: ""
        )
        FoodDetailActivity.Launcher.start(activity, params, -1, "")
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
