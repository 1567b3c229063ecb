package app.sport.ui

import app.model.SessionRecord
import app.model.Summary
import app.model2.DelRecentSport
import app.model2.FavoriteSportDeleter
import app.model2.PrimaryDaoHolder
import app.model2.RecentSportModel
import app.model2.SecondaryDaoHolder
import app.model2.SportDeleter
import app.observer.AsyncUtils
import app.observer.Callback
import app.tracker.meal.CalorieSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity

/**
 * The sports search's delete dialog, confirmed: the long-pressed row leaves the list it came from, told apart
 * as the dialog's text does — a recent log (section 0, rows of type 2), a favourite (section 1) or the user's
 * own sport — and the lists load again.
 */
class ConfirmRightAction(
    private val activity: SportsSearchActivity,
    private val state: CalorieSearchActivity.SearchState
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel ?: return
        val section = state.section ?: return
        val row = section.items?.getOrNull(state.index) ?: return
        val callback = object : Callback<Any?> {
            override fun onStart() {}
            override fun onSuccess(result: Any?) {
                viewModel.refreshSections(0)
            }
            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }
        if (section.type == 1) {
            val summary = Summary()
            summary.title = row.title
            AsyncUtils.launch(callback, FavoriteSportDeleter(viewModel.summaryLoader as PrimaryDaoHolder<Any>, summary, null))
        } else if (section.type == 0 && row.itemType == 2) {
            val sessions = AsyncUtils.resolveValue(viewModel.listLoader) as List<SessionRecord>?
            val session = sessions?.getOrNull(state.index) ?: return
            AsyncUtils.launch(callback, DelRecentSport(session, viewModel.listLoader as RecentSportModel<Any>, null))
        } else {
            AsyncUtils.launch(callback, SportDeleter(viewModel.foodLoader as SecondaryDaoHolder<Any>, row.title, null))
        }
    }
}
