/*
 * Converts a weight slider value to pounds unless the metric unit system is set, stores it as the
 * holder's previousProgress, then has AppSettings read the weight into a BindingUpdater for that
 * holder.
 */
package app.dashboard

import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.WeightUnits

internal class WeightSliderCallback(val target: DashboardViewHolder) : Function1<Float, Unit> {
	override fun invoke(progress: Float) {
		var p = progress
		val context = target.itemView.context
		if (AppSettings.get(context).unitSystem != UnitSystem.METRIC) {
			// Non-metric: 250 and above is capped at 551.1, anything lower is converted
			p = if (p >= 250) 551.1f else WeightUnits.kgToPounds(0, progress.toDouble()).toFloat()
		}

		target.previousProgress = p
		AppSettings.get(target.itemView.context).readWeight(BindingUpdater(target), true)
	}
}
