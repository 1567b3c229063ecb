/*
 * Rebuilds the recipes section of the first summary item. Workouts cached in dayLoader under
 * cacheKeyExercise are kept or cleared, the result's items are appended and stored back, and each
 * workout becomes a row. The summary list is then posted. Nothing changes when findItem returns
 * null.
 */
package app.tracker.meal

import app.config.CalorieSummary
import app.config.FoodEntry
import app.model.ListResult
import app.model.Workout
import app.observer.Callback
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class RecipeListCallback(
    private val savedRecipeCount: Int,
    private val resultActivity: CalorieSearchActivity,
    private val list: ArrayList<CalorieSummary>,
) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        val myResult = result as ListResult?
        val item = CalorieSearchActivity.findItem(0, resultActivity, list)
        item?.let {
            val moreString = AppUtils.Helpers.getAppString(2131822125)
            it.imageResId = R.drawable.vector_ic_calorie_results_empty
            it.imagePath = moreString
            it.setActionLabel(AppUtils.Helpers.getAppString(2131820612))
            it.recipes = ArrayList<FoodEntry>()
            it.offset = 0
            val workouts = myResult?.items

            val cacheKeyExercise = resultActivity.cacheKeyExercise
            var exercises: ArrayList<Workout>? = resultActivity.dayLoader.getCached(cacheKeyExercise) as ArrayList<Workout>?
            if (exercises == null) {
                exercises = ArrayList<Workout>()
            }
            // The cache is kept only when its size equals savedRecipeCount. With savedRecipeCount
            // 5, a cache of 5 grows by the new items, and any other size is cleared first.
            if (exercises.size != savedRecipeCount) {
                exercises.clear()
            }
            if (workouts != null) {
                exercises.addAll(workouts)
            }
            resultActivity.dayLoader.putCached(exercises, cacheKeyExercise)

            val displayCount = exercises.size
            for ((position, exercise) in exercises.withIndex()) {
                // Unlike recent meals, these rows always pass 0 for the remaining-count argument,
                // use item 3, and get no footer row.
                val recipe = resultActivity.createRow(exercise, position, displayCount, 0, AppUtils.Helpers.getAppString(2131820827), item = 3)
                it.recipes?.add(recipe)
            }
            resultActivity.postResults(list)
        }
    }

    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
