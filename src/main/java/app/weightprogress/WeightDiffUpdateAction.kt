package app.weightprogress

import android.content.Context
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.kgToPounds
import app.util2.roundFloat

class WeightDiffUpdateAction(
    private val context: Context,
    private val holder: WeightProgressViewHolder,
    private val startWeight: Float
) : (Float) -> Unit {
    override fun invoke(weight: Float) {
        if (AppSettings.get(context).unitSystem() == UnitSystem.KG) {
            WeightProgressViewHolder.bindWeightDiff(
                holder,
                context,
                startWeight.roundFloat(2),
                weight.roundFloat(2)
            )
        } else {
            WeightProgressViewHolder.bindWeightDiff(
                holder,
                context,
                (if (startWeight >= 250) 551.1f else kgToPounds(0, startWeight).toFloat()).roundFloat(2),
                (if (weight >= 250) 551.1f else kgToPounds(0, weight).toFloat()).roundFloat(2)
            )
        }
    }
}
