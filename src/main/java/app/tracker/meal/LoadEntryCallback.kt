package app.tracker.meal

import app.model.SessionRecord
import app.model2.PersonalSportInfoLoader
import app.observer.AsyncUtils
import app.observer.Callback

/** Stores the log entry and its servings, then loads the meal data via MealLoadedCallback. */
class LoadEntryCallback(private val vm: MealDetailViewModel) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        val sp = result as SessionRecord?
        AsyncUtils.save(vm.getLogRepo(), sp)
        vm.selectedPosition = sp?.state ?: vm.defaultIndex
        vm.getEntryRepo().execute(MealLoadedCallback(vm), PersonalSportInfoLoader(vm.getEntryRepo(), vm.mealName, null))
    }
    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
