/*
 * Saves a FoodSearchVm's row list, selected tab and selected date into a Bundle for the
 * saved-state registry.
 */
package app.diary

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class ListStateProvider(
    val model: FoodSearchVm,
    val indexKey: String,
    val timeKey: String,
    val listKey: String
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val bundle = Bundle()
        val list = model.foodItemsLive.value
        // The list is left out when null, while the tab and date are always written.
        if (list != null) {
            bundle.putSerializable(listKey, list)
        }
        bundle.putInt(indexKey, model.selectedTab)
        bundle.putLong(timeKey, model.selectedDate)
        return bundle
    }
}
