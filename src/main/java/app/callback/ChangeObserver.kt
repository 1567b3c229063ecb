/*
 * A LiveData observer for CalIntakeViewHolder whose action is chosen by the kind fixed at
 * construction. Kind 0 reloads calorie data for the holder's selected date, and every other kind
 * launches the holder's RefreshCoroutine in a new MainScope.
 */
package app.callback

import androidx.lifecycle.Observer
import app.coroutines.CoroutineUtils
import app.model.Product

class ChangeObserver(private val target: CalIntakeViewHolder, private val kind: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        val holder = this.target
        when (this.kind) {
            0 -> {
                // The cast throws if kind 0 is ever registered on data that is not a Product,
                // including null.
                val product = value as Product
                val date = holder.selectedDate
                holder.loadCalorieData(date)
            }
            else -> {
                CoroutineUtils.launch(
                    kotlinx.coroutines.MainScope(),
                    null,
                    CalIntakeViewHolder.RefreshCoroutine(holder, null),
                    3
                )
            }
        }
    }
}
