/*
 * Click callback that opens DailyWeightActivity from the clicked view's context, passing the flag
 * given at construction and 0L.
 */
package app.callback

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

class FlagClickHandler(
    private val enabled: Boolean,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // The argument must be a View; anything else throws ClassCastException.
        val view = p1 as View
        DailyWeightActivity.start(view.context, enabled, 0L)
    }
}
