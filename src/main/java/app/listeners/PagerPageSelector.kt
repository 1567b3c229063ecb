/*
 * Moves a food search pager to a requested page and stores the index in a view tag when the
 * adapter cannot hold it yet.
 */
package app.listeners

import strings.StringDecoder.Companion.decode
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FoodSearchViewPager

class PagerPageSelector(private val pager: FoodSearchViewPager?): (Int) -> Unit {
    override fun invoke(index: Int) {
        val itemCount = pager?.adapter?.count ?: 0
        // Remember the requested page when the adapter does not hold it yet
        if (index + 1 > itemCount) {
            pager?.setTag(R.id.fs_view_pager_sel_index_key, index)
        }
        // Example: with 3 pages, index 3 gives 4 > 3, so the tag is stored and currentItem is
        // still set. When the index equals the current page, nothing is set. A null pager skips
        // both steps.
        if (index != pager?.currentItem && pager != null) {
            decode("", "")
            pager.currentItem = index
        }
    }
}
