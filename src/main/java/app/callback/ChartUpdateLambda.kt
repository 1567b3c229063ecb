/*
 * Redraws the weight chart when called with a weight value. Each DateStamp becomes a WeightEntry
 * of its millisecond time and weight, and the list goes to the card's chart controller with the
 * card's period, the saved unit system, the picker state's source as chart mode and the optional
 * date.
 */
package app.callback

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.model.DateStamp
import app.prefs.AppSettings
import data.WeightEntry
import kotlin.jvm.internal.Lambda

class ChartUpdateLambda(
    val owner: WeightCard,
    fragmentActivity: FragmentActivity,
    val items: ArrayList<DateStamp>,
    val date: Long?
) : Lambda<Unit>(1), Function1<Float, Unit> {
    val activity: Activity = fragmentActivity

    public override fun invoke(weightValue: Float) {
        val card: WeightCard = owner
        val presenter = card.chartController.value
        val period = card.period
        val unit = AppSettings.getInstance(activity).getUnitSystem()
        val chartMode = card.host.weightPickerState.source

        val entries = items.map {
            WeightEntry(it.toMillis(true), it.weight)
        }

        presenter.updateChart(
            period,
            unit,
            weightValue,
            chartMode,
            ArrayList(entries),
            date
        )
    }
}
