/*
 * Receives the weight read back from settings and shows its difference from the captured
 * startWeight. When the unit system is not KG, it converts both values to pounds first.
 */
package app.weightprogress

import android.content.Context
import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.TextViewUtils
import app.util2.WeightUnits

class WeightDiffUpdateAction(
    private val context: Context,
    private val holder: WeightProgressViewHolder,
    private val startWeight: Float
) : (Float) -> Unit {
    override fun invoke(weight: Float) {
        // Both values are rounded to two decimals before they are compared, so differences below
        // that precision count as stable.
        if (AppSettings.getInstance(context).unitSystem() == UnitSystem.KG) {
            WeightProgressViewHolder.bindWeightDiff(
                holder,
                context,
                TextViewUtils.roundFloat(startWeight, 2),
                TextViewUtils.roundFloat(weight, 2)
            )
        } else {
            WeightProgressViewHolder.bindWeightDiff(
                holder,
                context,
                TextViewUtils.roundFloat(if (startWeight >= 250) 551.1f else WeightUnits.kgToPounds(0, startWeight.toDouble()).toFloat(), 2),
                TextViewUtils.roundFloat(if (weight >= 250) 551.1f else WeightUnits.kgToPounds(0, weight.toDouble()).toFloat(), 2)
            )
        }
    }
}
