/*
 * Callback that refills the custom section of a three-section row list with recently used
 * products. It merges the loaded page into the list cached in recentRepo and stores it. When no
 * search is running, it builds item rows plus a closing footer row and posts the sections.
 */
package app.diary

import app.model.DayResult
import app.model.Product
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.config.DialogState
import app.config.FoodPresenter
import app.config.RecyclerViewModel
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder
import app.util2.AppStrings

class ResultsLoader(
    val expectedSize: Int,
    val model: FoodSearchVm,
    val rows: ArrayList<RecyclerViewModel>
) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val it = result as DayResult?
        val list = rows
        // A row list without exactly three sections is left untouched.
        if (list.size != 3) return
        val tab = list.get(model.tabCustom)
        val header = AppStrings.getString(2131821698)
        tab.setHeader(header)
        // The header and items are reset before merging, so rows from earlier loads do not
        // accumulate.
        tab.items = ArrayList()
        val items = it?.products
        val count = items?.size
        // the message is built but not logged
        val message = StringDecoder.decode("", "") + count
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val productList = AsyncUtils.resultOf(model.recentRepo) as ArrayList<Product>?
        val array = productList ?: ArrayList()
        // The cache is cleared when its size differs from expectedSize, and then the new products
        // are appended. For example, expectedSize 20 with 20 cached and 5 loaded gives 25.
        if (array.size != expectedSize) array.clear()
        if (items != null) array.addAll(items)
        AsyncUtils.store(model.recentRepo, array)
        // While a search is running, the merged list is still stored, but no rows are built or
        // posted, which leaves the section with its new header and an empty item list.
        if (!model.isSearching()) {
            val size = array.size
            // limit is the result's goal minus the merged count, so goal 50 with 30 products gives
            // 20. A null result counts as goal 0, which gives a negative limit.
            val limit = (it?.goal ?: 0) - size
            array.forEachIndexed { idx, product: Product ->
                val item = model.createItemRow(product, idx, size, limit, model.tabRecent, "")
                tab.items?.add(item)
            }
            val itemCount = tab.items?.size ?: 0
            // The footer is an empty-state row with an icon and a message when no item rows were
            // added, and an expanded rowType 1 row otherwise.
            val result: FoodPresenter = if (itemCount <= 0) {
                val p = FoodPresenter()
                p.rowType = 2
                val message = DialogState()
                p.dialog = message
                message.iconRes = R.drawable.vector_ic_calorie_results_empty
                message.setMessage(AppStrings.getString(2131822130))
                p
            } else {
                FoodPresenter().apply {
                    expanded = true
                    rowType = 1
                }
            }
            tab.items?.add(result)
            model.postItems(rows)
        }
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
