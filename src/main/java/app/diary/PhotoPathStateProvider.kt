/*
 * Saves CalorieSetViewModel.photoPath under the given key whenever the registry asks, and logs the
 * path; the view model's init reads it back under that same key.
 */
package app.diary

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import strings.StringCodec
import app.tasks.ErrorReporter

class PhotoPathStateProvider(
    private val key: String,
    private val viewModel: CalorieSetViewModel
) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val outState = Bundle()
        outState.putString(key, viewModel.photoPath)

        ErrorReporter.log(
            "",
            "",
            StringCodec.decode("", "") + viewModel.photoPath,
            "",
            ""
        )

        return outState
    }
}
