package app.model2

import core.AsyncUtils5
import app.codec.FoodDao
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import app.model.ui.ActivityLevel
import sync.SyncManager

//体重计划
class WeightPlanModel<Data>(d: BaseViewModel) : AsyncUtils5<Data>(d) {
    val weightDao by lazy { AppDatabase.getInstance(FastingApp.getInstance()).foodDao() }

    fun getFoodDao(): FoodDao = weightDao

    fun syncWeightPlan(profile: ActivityLevel? = null, refresh: Boolean = false, callback: (ActivityLevel?) -> Unit) {
        SyncManager.getInstance(FastingApp.getInstance()).sync(refresh = refresh, callback = { callback(profile) })
    }
}
