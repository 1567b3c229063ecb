/*
 * Sets the detail model's checked state from an async result: only Boolean true checks it, and
 * errors are just logged.
 */
package app.diary

import app.observer.Callback

class FavoriteStateCallback(val model: FoodDetailViewModel) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val it = result as Boolean?
        val value = it == true
        model.setChecked(value)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
