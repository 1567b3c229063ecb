package ui

import app.observer.Callback

/** The calorie detail page's delete-food task: once the food is deleted, the day is loaded again. */
class ChartPoint(private val viewModel: DiaryViewModel) : Callback<Any?> {
    override fun onStart() = Unit

    override fun onSuccess(result: Any?) {
        viewModel.refreshData(false)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
