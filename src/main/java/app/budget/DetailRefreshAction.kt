/*
 * Deletes one diary entry chosen by entryFilter: type 1 targets foods, type 2 targets sports, and
 * any other type or a null filter does nothing. The matching list is read synchronously from the
 * view model's source, the first record whose timestamp string equals the filter key is picked,
 * and a delete task goes to AsyncUtils.run with a callback bound to the view model.
 */
package app.budget

import app.config.CalorieTitleData
import app.model.SessionRecord
import app.model.Task
import app.model2.DelEatFoodTask
import app.model2.DelRecentSport
import app.model2.RecentSportModel
import app.model2.WeightPlanModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity
import app.observer.AsyncUtils
import ui.ChartPoint
import ui.SportCallback

class DetailRefreshAction(
    private val activity: CaloriesDetailActivity,
    private val entryFilter: CalorieTitleData?,
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        if (vm != null) {
            if (entryFilter != null && entryFilter.type == 1) {
                // Blocks until the food source yields its list; a null list ends the action
                // silently.
                val foods = AsyncUtils.blockingGet(vm.getFoodsSource()) as List<Task>?
                if (foods != null) {
                    val filteredFoods = foods.filter {
                        // Matching compares firstSeen's toString with the key, so a key of "12345"
                        // matches only a record whose firstSeen prints exactly that way.
                        it.firstSeen.toString() == entryFilter.key
                    }
                    // If several records share the key, only the first is deleted.
                    val foodToDelete = filteredFoods.firstOrNull()
                    if (foodToDelete != null) {
                        val source = vm.getFoodsSource() as WeightPlanModel<Any?>
                        val firstSeen = foodToDelete.firstSeen
                        val onWorkTask = DelEatFoodTask(source, firstSeen, null)
                        val callback = ChartPoint(vm)
                        AsyncUtils.run(callback, onWorkTask)
                    }
                }
            } else if (entryFilter != null && entryFilter.type == 2) {
                val sports = AsyncUtils.blockingGet(vm.getSportsSource()) as List<SessionRecord>?
                if (sports != null) {
                    val filteredSports = sports.filter {
                        it.createdAt.toString() == entryFilter.key
                    }
                    val sportToDelete = filteredSports.firstOrNull()
                    if (sportToDelete != null) {
                        // Same pattern as the food branch, keyed by createdAt, but the record
                        // itself rather than its timestamp goes to the delete task.
                        val source = vm.getSportsSource() as RecentSportModel<Any?>
                        val callback = SportCallback(vm)
                        val onWorkTask = DelRecentSport(sportToDelete, source, null)
                        AsyncUtils.run(callback, onWorkTask)
                    }
                }
            }
        }
    }
}
