package app.model2

import app.codec.ItemDataAccess
import app.observer.AsyncUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class SecondaryDaoHolder<T>(viewModel: BaseViewModel) : AsyncUtils<T>(viewModel) {
    private val cachedDao by lazy { AppDatabase.getInstance(FastingApp.instance).waterDao }

    fun getDao(): ItemDataAccess = cachedDao

    // Lists the sport pages keep between loads, by key.
    private val cache = HashMap<String, Any?>()

    fun getCached(key: String): Any? = cache[key]

    fun putCached(value: Any?, key: String) {
        cache[key] = value
    }
}
