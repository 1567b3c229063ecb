/*
 * Adds vertical space below each RecyclerView item, with an optional separate value for the final
 * item.
 */
package app.chart.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// A negative lastItemBottomSpacing keeps the regular bottom spacing for the last item.
class SpacingItemDecoration(
    private val bottomSpacing: Int,
    private val lastItemBottomSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // For example, with bottomSpacing 8, lastItemBottomSpacing 24 and 5 items, positions 0 to
        // 3 get 8 and position 4 gets 24.
        outRect.bottom = bottomSpacing
        if (lastItemBottomSpacing >= 0) {
            val adapter = parent.adapter
            // When no adapter is attached, no item counts as last, so the regular spacing applies.
            val isLastItem = adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1
            if (isLastItem){
                outRect.bottom = lastItemBottomSpacing
            }
        }
    }
}
