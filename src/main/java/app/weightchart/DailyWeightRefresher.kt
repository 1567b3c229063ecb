/*
 * Turns a view callback into a call to the daily weight activity's refreshData and ignores the
 * view passed in.
 */
package app.weightchart

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

class DailyWeightRefresher(val activity: DailyWeightActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        activity.refreshData()
    }
}
