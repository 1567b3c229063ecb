/*
 * Saves a FoodDetailViewModel's current product, selected unit id and recent input value into a
 * Bundle for the saved-state registry. On each save it also reports a message that contains the
 * product through ErrorReporter.
 */
package app.diary

import app.tasks.ErrorReporter
import app.model.Product
import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import app.observer.AsyncUtils
import strings.StringDecoder

class EntryStateProvider(
    val model: FoodDetailViewModel,
    val entryKey: String,
    val stepKey: String,
    val countKey: String
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // The product is read directly from the holder's current result, and a null product is
        // still written under entryKey.
        val food = AsyncUtils.resultOf(model.foodHolder()) as Product?
        val bundle = Bundle()
        bundle.putSerializable(entryKey, food)
        bundle.putInt(stepKey, model.getSelectedUnitId())
        bundle.putInt(countKey, model.recentInputValue)
        val message = StringDecoder.decode("", "") + food
        StringDecoder.decode("", "")
        ErrorReporter.report("", "", message, "", "")
        return bundle
    }
}
