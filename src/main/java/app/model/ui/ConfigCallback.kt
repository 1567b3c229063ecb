/*
 * Takes one value, asks AppSettings.readWeight for a second, and passes both to the callback with
 * the first value leading.
 */
package app.model.ui

import android.content.Context
import app.prefs.AppSettings

class ConfigCallback(private val context: Context, private val callback: (Float, Float) -> Unit) : (Float) -> Unit {
    override fun invoke(next: Float) {
        AppSettings.get(context).readWeight(FloatPairCallback(callback, next), true)
    }
}
