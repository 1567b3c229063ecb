/*
 * On success, logs the entry's title, then reloads the activity's summary items using the current
 * list and the size of the recents, and refreshes the account. Errors go to the shared error
 * logger.
 */
package app.tracker.meal

import app.log.logCommon
import app.model.Workout
import app.observer.Callback
import strings.StringDecoder

class DiaryEntryCallback(
    private val userEntry: Workout,
    private val resultActivity: CalorieSearchActivity,
    private val userRecents: ArrayList<Workout>,
) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        logCommon(StringDecoder.decode("", "") + userEntry.title)
        // When the results LiveData has no value yet, the callback returns without reloading or
        // refreshing.
        val list = resultActivity.results.value ?: return
        resultActivity.loadSummaryItems(true, userRecents.size, list)
        CalorieSearchActivity.refreshAccount(resultActivity)
    }
    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
