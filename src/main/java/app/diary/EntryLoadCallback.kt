package app.diary

import app.model.Task
import app.observer.Callback
import datasource.BaseRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/** The logged entry being edited was read: it is kept for the edit checks and its food is looked up. */
class EntryLoadCallback(val model: FoodDetailViewModel, val sourceType: Int, val label: String) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val task = result as Task?
        if (task == null) {
            BaseViewModel.cancelResult(model)
            return
        }
        BaseRepository.setCurrentValue(model.weightHolder(), task)
        model.searchFood(sourceType, label)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
