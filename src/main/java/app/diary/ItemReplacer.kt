/*
 * Replaces one row of FoodSearchVm.foodItemsLive with a row built from a loaded Task, matching the
 * row whose valueText equals the task's firstSeen as text.
 */
package app.diary

import app.model.Task
import app.observer.Callback

class ItemReplacer(val model: FoodSearchVm) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val it = result as Task?
        if (it != null) {
            model.foodItemsLive.value?.let { list ->
                val idx = list.indexOfFirst { x: FoodSearchVm.FoodRow -> x.valueText == it.firstSeen.toString() }
                // indexOfFirst returns -1 when nothing matches, so this check skips the update.
                // The task takes the old row's food before conversion, and reassigning the same
                // list makes LiveData notify its observers.
                if (idx in 0 until list.size) {
                    var item = list.get(idx)
                    it.owner = item.food
                    val adapter = FoodSearchVm.fromEntry(it)
                    list.set(idx, adapter)
                    model.foodItemsLive.value = list
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
