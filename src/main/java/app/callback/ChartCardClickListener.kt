package app.callback

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity

/** A click on the mine page's step chart card opens today's step detail. */
class ChartCardClickListener(private val holder: ChartCardHolder) : (View) -> Unit {
    override fun invoke(view: View) {
        StepDetailActivity.Launcher.start(view.context, System.currentTimeMillis())
    }
}
