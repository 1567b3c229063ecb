package ui

import app.model.Measurement
import app.observer.Callback
import app.util2.CalorieMath
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

/** A past day of the fasting start page: the calorie budget stored for that day and the BMR are shown. */
class HistoryResultHandler(private val owner: FastingStartViewModel) : Callback<Any?> {
    override fun onStart() = Unit

    override fun onSuccess(result: Any?) {
        val calories = (result as Measurement?)?.latitude ?: 0f
        CalorieMath.observeBmr(FastingApp.getAppContext()) { goal ->
            FastingStartViewModel.updateProgress(owner, calories, goal)
        }
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
