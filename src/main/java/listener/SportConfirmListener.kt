package listener

import app.config.CalorieTitleData
import app.model2.DelRecentSport
import app.observer.AsyncUtils
import app.observer.Callback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.BurnedDetailActivity

/** The removal of a logged sport was confirmed: its record is deleted and the day's list is loaded again. */
class SportConfirmListener(private val activity: BurnedDetailActivity, private val item: CalorieTitleData) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel ?: return
        val records = viewModel.getItems()
        val record = AsyncUtils.currentValue(records)
            ?.find { it.name == item.itemKey && it.createdAt.toString() == item.valueText } ?: return
        records.load(object : Callback<Any?> {
            override fun onStart() {}

            override fun onSuccess(result: Any?) {
                viewModel.load()
            }

            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }, DelRecentSport(record, records, null))
    }
}
