package app.tracker.meal

import app.observer.AsyncUtils
import app.observer.Callback

/** Receives whether this meal is a favorite and stores the state. */
class FavoriteStatusCallback(private val vm: MealDetailViewModel) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        val isFav = (result as Boolean?) == true
        AsyncUtils.save(vm.getFavoriteRepo(), isFav)
        vm.isFavorite.value = isFav
    }
    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
