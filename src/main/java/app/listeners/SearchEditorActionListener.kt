package app.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

/**
 * The keyboard's action key: done on the create food screen's last field (0), search on the food search
 * field (1); either closes the keyboard, the search itself follows the typed text.
 */
class SearchEditorActionListener(private val activity: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val action = if (kind == 0) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_SEARCH
        if (actionId != action && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) return false
        if (kind == 0) {
            TextViewUtils.hideKeyboard(v)
            v.clearFocus()
        } else {
            (activity as FoodSearchActivity).hideKeyboard()
        }
        return true
    }
}
