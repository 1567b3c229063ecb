/*
 * Performs the same lazy waterDao lookup as PrimaryDaoHolder, generic over T: the first getDao
 * call resolves the DAO from the AppDatabase singleton and later calls reuse it.
 */
package app.model2

import app.codec.ItemDataAccess
import app.observer.AsyncUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase

class SecondaryDaoHolder<T>(viewModel: BaseViewModel) : AsyncUtils<T>(viewModel) {
    private val cachedDao by lazy { AppDatabase.getInstance(FastingApp.instance).waterDao }

    fun getDao(): ItemDataAccess = cachedDao
}
