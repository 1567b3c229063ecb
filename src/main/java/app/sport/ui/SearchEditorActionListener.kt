/*
 * Handles the search field's editor action. A search action, or the unspecified action a hardware
 * Enter key sends, hides the keyboard and returns true to consume the event. Any other action
 * returns false so default handling runs.
 */
package app.sport.ui

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity

internal class SearchEditorActionListener(
    private val activity: SportsSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var performSearch = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            if (activity.viewModel != null) {
                val query = v.text?.toString()
                TextUtils.isEmpty(query)
            }
            TextViewUtils.hideKeyboard(v)
            performSearch = true
        }
        return performSearch
    }
}
