/*
 * On every edit, stores the query without persisting it and cancels the previous search job. An
 * empty or null query reloads the default tab. Any other query runs search and launches a new
 * SearchTextChangeJob in the view model scope, kept in searchSource so the next edit can cancel
 * it.
 */
package app.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.diary.SearchTextChangeJob
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import app.coroutines.CoroutineUtils

class FoodSearchTextWatcher(private val activity: FoodSearchActivity) : TextWatcher {

    override fun afterTextChanged(edit: Editable?) {
        // Edits made before the view model exists are ignored.
        val vm = activity.viewModel ?: return
        val query = edit?.toString()
        vm.setQuery(query, persist = false)
        // cancel the pending search job
        vm.searchSource?.cancel(null)
        if (TextUtils.isEmpty(query)) {
            // reload default tab when empty
            vm.loadTab(-1, true)
        } else {
            vm.search(query)
            // then start a background search job
            vm.searchSource = CoroutineUtils.launch(vm.viewModelScope, null, SearchTextChangeJob(vm, null), 3)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
