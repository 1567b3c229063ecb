/*
 * Switches the search field's typeface to match its content and records the current tab. Empty
 * text sets a normal face and raises the shared boldApplied flag. The next non-empty text finds
 * the flag raised, sets a bold face whose family name comes from another string resource, and
 * clears the flag, so the bold face is built once for each change from empty to text. Every
 * non-empty change also tags the view pager with the selected tab position when it has more than
 * one page.
 */
package app.sport.ui

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import kotlin.jvm.internal.Ref

internal class SearchTextWatcher(

    private val boldApplied: Ref.BooleanRef,
    private val activity: SportsSearchActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length > 0) {
            if (boldApplied.element) {
                val typeface = Typeface.create(activity.getString(2131821873),
                    Typeface.BOLD)
                activity.binding?.searchInput?.typeface = typeface
            }
            boldApplied.element = false

            val viewPagerSelectedIndexKey = R.id.fs_view_pager_sel_index_key
            val vp = activity.binding?.viewPager
            val count = vp?.adapter?.count ?: 0
            if (count > 1 && vp != null) {
                val tab = activity.binding?.tabLayout
                val key = tab?.selectedTabPosition

                // The stored tag is null when the tab layout is missing.
                vp.setTag(viewPagerSelectedIndexKey, key)
            }
        } else {
            val typeface = Typeface.create(activity.getString(2131821874),
                Typeface.NORMAL)
            activity.binding?.searchInput?.typeface = typeface
            boldApplied.element = true
        }
    }

}
