/*
 * Fades the detail screen's separator and empty text in as the list scrolls, with the toolbar
 * layout's height as the full fade distance. scrollOffset adds up every dy, so it tracks net
 * vertical scroll since this listener was created.
 */
package app.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FoodDiaryBinding2
import app.log.LogUtils
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import kotlin.math.abs

class FoodDetailScrollListener(
    private val toolbarLayout: ConstraintLayout?,
    private val activity: FoodDetailActivity
) : RecyclerView.OnScrollListener() {
    private var scrollOffset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollOffset += dy
        var abs = abs(scrollOffset)
        val maxOffset = toolbarLayout?.height ?: 0
        // The distance is clamped to the layout height, so alpha never exceeds 1. With a missing
        // or zero-height layout, maxOffset is 0 and the next line returns before dividing.
        if (maxOffset <= abs) abs = maxOffset
        if (maxOffset <= 0) return
        // Alpha grows quadratically with the scrolled share of the layout height
        val alpha = abs.toFloat() / maxOffset
        // Example: 50 px scrolled of a 100 px layout gives 0.5, squared to 0.25, so the fade
        // starts slowly and speeds up.
        val alphaSquared = alpha * alpha
        val message = StringDecoder.decode("", "") + scrollOffset +
                StringDecoder.decode("", "") + alphaSquared
        StringDecoder.decode("", "")
        LogUtils.log("", "", message, "", "")
        val b = activity.binding as FoodDiaryBinding2?
        b?.separatorView?.alpha = alphaSquared
        b?.emptyText?.alpha = alphaSquared
    }
}
