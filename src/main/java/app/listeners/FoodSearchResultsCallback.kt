/*
 * Handles a click on a food search result. When both the model and the view model are present, it
 * either opens the item through onItemClicked with a mapped tab, or removes it by code from the
 * live list, re-posts that list and refreshes. After that, whatever the model, the bottom panel is
 * hidden when the summary is empty or null and filled otherwise.
 */
package app.listeners

import android.view.View
import app.collections.CollectionUtils
import app.config.ProgressViewModel
import app.diary.FoodSearchVm
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchResultsCallback(
    private val activity: FoodSearchActivity
) : Function3<View, Int, ProgressViewModel?, Unit> {

    override fun invoke(view: View, action: Int, model: ProgressViewModel?) {
        if (model != null) {
            val vm = activity.viewModel
            if (vm != null) {
                val tabId = model.tab
                val name = model.name
                val code = model.code
                val currentTab = vm.tabFoods
                // The item opens when its tab is the current food tab during a search, or another
                // tab outside a search; every other combination removes it.
                if ((tabId == currentTab && vm.isSearching()) ||
                    (tabId != currentTab && !vm.isSearching())
                ) {
                    // pick the tab passed on with the click
                    val mappingTab = when {
                        tabId == 1 -> 0                 // special case
                        tabId == vm.tabMeals -> vm.tabFavorites
                        tabId != currentTab -> vm.tabCustom
                        else -> 0
                    }
                    vm.onItemClicked(name, mappingTab, code, added = false)
                } else {
                    // remove the item, re-post the list and refresh
                    FoodSearchVm.removeByName(code, vm.foodItemsLive.value)
                    // Assigning the value to itself makes observers receive the list again.
                    vm.foodItemsLive.value = vm.foodItemsLive.value
                    vm.refresh()
                }
            }
        }
        // on any result, update bottom panel
        val summary = activity.viewModel?.toSummaryList()
        if (CollectionUtils.isEmpty(summary)) {
            // empty list: hide the bottom panel
            activity.hideBottomPanel()
        } else {
            activity.binding?.includeFoodList?.recyclerView?.setViewData(summary)
        }
    }
}
