/*
 * Handles three clicks on the food search screen, chosen by the type given at construction. Type 0
 * saves the listed food items to the recent repository and asks for a backup refresh. Type 1 hides
 * the keyboard and launches the create-or-modify food screen. Any other type hides the top panel
 * and opens food creation.
 */
package app.listeners

import android.view.View
import app.backup.BackupSyncManager
import app.diary.HistoryLoader
import app.model.Product
import app.model2.insertPresetFoodIfNeed
import app.model2.FoodPresetHolder
import app.observer.AsyncUtils
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchActionListener(
    private val activity: FoodSearchActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                StringDecoder.logEvent(activity, StringDecoder.decode("", ""))
                val vm = activity.viewModel
                // With no view model or no list value, nothing is saved, but the backup refresh
                // below still runs.
                vm?.foodItemsLive?.value?.let { items ->
                    // Items without a food entry are saved as an empty product
                    val products = items.map { it.food ?: Product() }
                    vm.recentRepo.saveFoods(HistoryLoader(vm, items), products)
                    // Preset food insertion goes through runAsync after saveFoods has been called,
                    // using the same product list.
                    vm.recentRepo.runAsync(null) {
                        insertPresetFoodIfNeed(products, vm.recentRepo as FoodPresetHolder<Any>)
                    }
                }
                BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(activity))
            }
            1 -> {
                activity.hideKeyboard()
                CreateModifyFoodActivity.LAUNCHER.launch(activity, false, entry = 1)
            }
            else -> {
                activity.hideTopPanel()
                activity.openCreateFood()
            }
        }
    }
}
