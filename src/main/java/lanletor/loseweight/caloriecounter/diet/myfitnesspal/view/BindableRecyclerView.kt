/*
 * A RecyclerView that takes its list through setViewData, hands it to a SingleTypeAdapter and
 * redraws the whole list.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.observer.SingleTypeAdapter

class BindableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    @Suppress("UNCHECKED_CAST")
    fun setViewData(data: Any?) {
        // Does nothing if no adapter is attached yet or if the adapter is another type, so the
        // adapter must be set before data arrives.
        val listAdapter = adapter as? SingleTypeAdapter<Any?> ?: return
        if (data is List<*>) {
            listAdapter.items = data as List<Any?>
            listAdapter.notifyDataSetChanged()
            return
        }
        // A null value or any value that is not a list clears the items.
        listAdapter.items = null
        listAdapter.notifyDataSetChanged()
    }
}
