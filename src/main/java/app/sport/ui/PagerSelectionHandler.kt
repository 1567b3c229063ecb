package app.sport.ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SportsSearchViewPager
import strings.StringDecoder

class PagerSelectionHandler(
    private val pager: SportsSearchViewPager?
): Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val tex = StringDecoder.decode("", "") + pager?.currentItem + StringDecoder.decode(
            "",
            ""
        ) + pager?.adapter?.count
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        // Remember a page the adapter does not have yet, so it can be selected once the tabs are set up
        if ((p1 + 1) > (pager?.adapter?.count ?: 0)) {
            pager?.setTag(R.id.fs_view_pager_sel_index_key, p1)
        }
        if (p1 != (pager?.currentItem) && pager != null) {
            StringDecoder.decode("", "")
            pager.setCurrentItem(p1)
        }
    }

}
