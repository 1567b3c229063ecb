/*
 * When input appears, chooses which field gets focus: firstInput in template mode, otherwise
 * thirdInput. In template mode it first sets pendingReload, which ends up true only when foodId is
 * non-empty. Focus is requested from a coroutine on a new MainScope rather than directly.
 * pendingReload is written only in the template branch, and SearchQueryHandler reads it.
 */
package app.sport.ui

import android.text.TextUtils
import android.widget.EditText
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.MainScope
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class SearchInputStateHandler(private val activity: CreateSportActivity) : (Boolean) -> Unit {
    override fun invoke(hasInput: Boolean) {
        if (hasInput) {
            val input: EditText?
            val h = activity
            val viewModel = h.viewModel
            if (viewModel?.isTemplate?.value ?: false) {
                h.pendingReload =
                    (viewModel?.isTemplate?.value
                            == true && !TextUtils.isEmpty(
                                viewModel.foodId
                            ))
                input = h.binding?.firstInput
            } else {
                input = h.binding?.thirdInput
            }
            CoroutineUtils.launch(MainScope()) { input?.requestFocus() }
        }
    }
}
