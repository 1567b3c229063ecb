/*
 * Click handler that opens the daily weight screen through its launcher, passing the holder item's
 * dirty flag, the stored time, goalWeight set to true and flags 8.
 */
package app.dailysummary

import android.content.Context
import android.view.View
import app.calorie.summary.FastingTimelineState
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

internal class DailyWeightClickListener(
    val weightHolder: WeightItemHolder,
    val timeMillis: Long
) : View.OnClickListener {

    override fun onClick(view: View) {
        val launcher: DailyWeightActivity.Launcher = DailyWeightActivity.Launcher
        val context: Context = view.context
        // The holder's item must be a FastingTimelineState, or the cast below throws.
        launcher.launch(
            context,
            (weightHolder.item as FastingTimelineState).dirty,
            timeMillis,
            goalWeight = true,
            flags = 8
        )
    }
}
