/*
 * Writes the two counter values of a CounterViewModel into a Bundle when the saved-state registry
 * asks for one, under the keys the view model reads back at construction.
 */
package app.diary

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class CounterStateProvider(
    val model: CounterViewModel,
    val firstKey: String,
    val secondKey: String
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val bundle = Bundle()
        // A counter whose LiveData holds null is left out of the Bundle instead of being stored as
        // 0.
        model.primaryCount.value?.let { bundle.putInt(firstKey, it) }
        model.count.value?.let { bundle.putInt(secondKey, it) }
        return bundle
    }
}
