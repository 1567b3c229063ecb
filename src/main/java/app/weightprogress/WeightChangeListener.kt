/*
 * Takes a weight and asks AppSettings.readWeight for another, handing both to
 * WeightDiffUpdateAction with the given weight as the start value.
 */
package app.weightprogress

import android.content.Context
import app.prefs.AppSettings

class WeightChangeListener(
    private val context: Context,
    private val holder: WeightProgressViewHolder
) : (Float) -> Unit {
    override fun invoke(weight: Float) {
        AppSettings.get(context).readWeight(
            WeightDiffUpdateAction(context, holder, weight),
            true
        )
    }
}
