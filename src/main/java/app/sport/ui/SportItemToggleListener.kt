/*
 * Responds to a toggle on a row entry, looked up by p3 in the section's display entries. For
 * sections other than type 3 it reloads results for p2 and the entry's itemType. For type 3 it
 * loads a further search page, but only when the query is non-empty.
 */
package app.sport.ui

import app.observer.AsyncUtils
import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import app.config.CalorieSummary

class SportItemToggleListener(
    private val activity: SportsSearchActivity
) : Function4<View, Int, Int, CalorieSummary?, Unit> {
    override fun invoke(p1: View, p2: Int, p3: Int, p4: CalorieSummary?) {
        val any = p4?.displayEntries?.get(p3)
        any?.let { m ->
            val n = m.itemType

            val a = activity.viewModel

            if(a!=null) p4?.let {
                if (3 != p4?.type) {
                    a.reloadResults(p2, n, false)
                } else {
                    val query = a?.searchQuery?.value

                    if(!query.isNullOrEmpty()) {
                        val loader = a.searchLoader
                        val size = AsyncUtils.resolveValue(loader)?.size ?: 0
                        // maxCount is used once any results are loaded, otherwise minCount; for
                        // example, with nothing loaded, size 0 and minCount are passed.
                        val count = a.maxCount.takeIf { size>0 }?:a.minCount
                        a.loadSearchPage(size, count, query)
                    }
                }
            }
        }
    }
}
