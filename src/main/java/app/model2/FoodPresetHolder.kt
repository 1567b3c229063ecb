package app.model2

import app.codec.AppBootstrap
import app.codec.FoodDao
import app.model.Product
import app.observer.AsyncUtils
import app.observer.Callback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import java.util.ArrayList

class FoodPresetHolder<T>(viewModel: BaseViewModel?) : AsyncUtils<T>(viewModel) {
    private val cachedDao by lazy { AppDatabase.getInstance(FastingApp.instance).foodDao }
    val presetDatabase by lazy { AppBootstrap.database?.foodPresetDao() }

    fun getDao(): FoodDao = cachedDao

    fun loadPresets(result: Callback<ArrayList<Product>>, presetIds: ArrayList<Int>) {
        runTask(result) { loadPresetRows(presetIds, this@FoodPresetHolder) }
    }

    // Stores the foods the user logs, so they come back among the recent foods; hands on true once stored.
    @Suppress("UNCHECKED_CAST")
    fun saveFoods(result: Callback<*>?, products: List<Product>) {
        runTask(result as Callback<Boolean>?) { getDao().insertPurchases(products); true }
    }

    fun saveProducts(result: Callback<*>?, products: List<Product>) = saveFoods(result, products)

    fun insert(result: Callback<*>?, products: List<Product>) = saveFoods(result, products)
}

// The preset foods at the given rows of the preset database (none while it is not on disk).
fun loadPresetRows(presetIds: ArrayList<Int>, holder: FoodPresetHolder<*>): ArrayList<Product> {
    val rows = ArrayList<Product>()
    val dao = holder.presetDatabase ?: return rows
    for (row in presetIds) {
        rows.addAll(dao.loadRange(row, 1))
    }
    Product.ProductJson.sanitizeAll(rows, false)
    return rows
}
