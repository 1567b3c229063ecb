package app.weightchart

import kotlinx.coroutines.CoroutineScope
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import kotlin.coroutines.Continuation

/** Lists the daily weight page's records again (app.click.ClickRouter 16), keeping [date] selected when given. */
class UpdateHistoryListCoroutine(
    private val date: Long?,
    private val activity: DailyWeightActivity,
    private val continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.refreshList(date)
    }
}
