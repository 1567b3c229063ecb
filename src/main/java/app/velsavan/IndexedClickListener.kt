package app.velsavan

import android.view.View

/**
 * A tap on a row of the recommended step goals ([kind] 2): the row at [position] becomes the only selected goal
 * and its step count goes to the goal view model's selection.
 */
class IndexedClickListener(
    private val adapter: StepGoalAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.items.forEachIndexed { index, option -> option.selected = index == position }
        adapter.notifyDataSetChanged()
        adapter.listener.selectionData.value = adapter.items[position].value
    }
}
