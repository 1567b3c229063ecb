/*
 * Scroll listener that sets the alpha of the footer binding's root layout and background view to
 * scrollY divided by that background's height.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WeightSetActivity

class WeightSetScrollListener(private val activity: WeightSetActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.apply {
            // For example, a height of 200 and a scrollY of 100 give an alpha of 0.5. The ratio is
            // not capped here.
            val headerHeight = binding?.footerBinding?.backgroundView?.height ?: 0
            val percent = scrollY.toFloat() / headerHeight
            binding?.footerBinding?.rootLayout?.alpha = percent
            binding?.footerBinding?.backgroundView?.alpha = percent
        }
    }
}
