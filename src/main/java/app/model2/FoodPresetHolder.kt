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

class FoodPresetHolder<T>(viewModel: BaseViewModel) : AsyncUtils<T>(viewModel) {
    private val cachedDao by lazy { AppDatabase.getInstance(FastingApp.instance).foodDao }
    private val presetDatabase by lazy { AppBootstrap.database?.foodPresetDao() }

    fun getDao(): FoodDao = cachedDao

    fun loadPresets(result: Callback<ArrayList<FoodPreset>>, presetIds: ArrayList<Int>) {
        runTask(result) { loadPresetRows(presetIds, this) }
    }

    // Stores the foods the user logs, so they come back among the recent foods.
    fun saveFoods(result: Callback<Any?>, products: List<Product>) {
        runTask(result) { getDao().insertPurchases(products) }
    }
}
