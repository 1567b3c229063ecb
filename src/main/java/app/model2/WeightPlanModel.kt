/*
 * Gives access to the food DAO of the app database, opened on first use. It starts a weight-plan
 * sync through SyncManager, passing the refresh flag and a WeightRecordLoader built from the
 * optional profile and the callback.
 */
package app.model2

import app.observer.AsyncUtils
import app.codec.FoodDao
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import app.model.ui.ActivityLevel
import nutrition.CalorieCalculator
import sync.SyncManager

//体重计划
class WeightPlanModel<Data>(d: BaseViewModel?) : AsyncUtils<Data>(d) {
    val weightDao: FoodDao by lazy { AppDatabase.getInstance(FastingApp.instance).foodDao }

    /**
     * Returns the same instance that the lazy weightDao holds.
     */
    fun getFoodDao(): FoodDao = weightDao

    fun syncWeightPlan(profile: ActivityLevel? = null, refresh: Boolean = false, callback: (CalorieCalculator) -> Unit) {
        SyncManager.getInstance(FastingApp.instance).sync(refresh = refresh, callback = WeightRecordLoader(profile, callback))
    }

    // The form the weight store calls it in: the refresh to run once the plan is synced.
    fun syncWeightPlan(refreshAction: (CalorieCalculator) -> Unit) = syncWeightPlan(callback = refreshAction)
}
