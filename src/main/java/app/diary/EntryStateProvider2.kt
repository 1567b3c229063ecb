/*
 * Saves a FoodEntryViewModel's form for a SavedStateRegistry. The photo path goes into the bundle
 * as a string under modelKey, and a SavedEntryState with the unit, calorie and servings texts goes
 * under dataKey. The path is logged after both are written.
 */
package app.diary

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import strings.StringCodec
import app.tasks.ErrorReporter

class EntryStateProvider2(
    private val model: FoodEntryViewModel,
    private val modelKey: String,
    private val dataKey: String
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        with(model) {
            StringCodec.decode("", "")
            val key1 = modelKey
            StringCodec.decode("", "")
            val key2 = dataKey
            val bundle2 = StringCodec.decode("", "")

            val bundle = Bundle()

            // The span values are flattened to plain strings, with "" when null; caloriesText and
            // servingsText are copied as they are.
            val entryState = FoodEntryViewModel.SavedEntryState().apply {
                unit = unitSpan.value?.toString() ?: ""
                calories = caloriesText.value
                servings = servingsSpan.value?.toString() ?: ""
                servingsText = model.servingsText.value
            }

            bundle.putString(key1, model.photoPath)
            bundle.putSerializable(key2, entryState)

            ErrorReporter.log(
                "",
                "",
                bundle2 + model.photoPath,
                "",
                ""
            )


            return bundle
        }
    }
}
