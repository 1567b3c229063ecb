/*
 * Switches the search field between bold and regular fonts as text appears and disappears. A
 * shared BooleanRef makes the bold font apply only on the first change after the field was empty.
 * While text is present and the pager has more than one page, the selected tab position is stored
 * in the pager's tag.
 */
package app.listeners

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FoodSearchViewPager
import kotlin.jvm.internal.Ref

class FoodSearchTabTextWatcher(
    private val flag: Ref.BooleanRef,
    private val activity: FoodSearchActivity,
    private val searchText: EditText,
    private val vp: FoodSearchViewPager?
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && editable.length > 0) {
            // first keystroke: bold search field
            if (flag.element) {
                val family = activity.getString(R.string.sf_pro_text_bold)
                searchText.setTypeface(Typeface.create(family, Typeface.BOLD))
            }
            // Cleared after any non-empty change, so later keystrokes skip recreating the typeface
            // until the field empties and sets it back to true.
            flag.element = false
            // A missing pager or adapter counts as zero pages.
            val count = if (vp == null) 0 else vp.adapter?.count ?: 0
            if (count > 1 && vp != null) {
                val idx = activity.binding?.tabLayout?.selectedTabPosition
                vp.setTag(R.id.fs_view_pager_sel_index_key, idx)
            }
        } else {
            // reset to regular weight
            val family = activity.getString(R.string.sf_pro_text_regular)
            searchText.setTypeface(Typeface.create(family, Typeface.NORMAL))
            flag.element = true
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
