/*
 * For a non-empty query while pendingReload is set, launches a SelectAllJob for firstInput on a
 * new MainScope; otherwise does nothing.
 */
package app.sport.ui

import android.widget.EditText
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.MainScope
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class SearchQueryHandler(private val activity: CreateSportActivity) : (String) -> Unit {
    override fun invoke(query: String) {
        if (query.isNotEmpty()
            && activity.pendingReload
        ) {
            val input: EditText? = activity.binding?.firstInput
            CoroutineUtils.launch(MainScope(), null, SelectAllJob(activity, input, null), 3)
        }
    }
}
