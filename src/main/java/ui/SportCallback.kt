package ui

import app.observer.Callback

/** The calorie detail page's delete-sport task: once the sport is deleted, the day is loaded again. */
class SportCallback(private val viewModel: DiaryViewModel) : Callback<Any?> {
    override fun onStart() = Unit

    override fun onSuccess(result: Any?) {
        viewModel.refreshData(false)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
