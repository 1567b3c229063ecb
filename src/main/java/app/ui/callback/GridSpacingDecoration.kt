/*
 * Adds spacing to a three-column grid: a side gap on every cell except the first in its row, and a
 * top gap on every cell after the first row.
 */
package app.ui.callback

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class GridSpacingDecoration(
    val activity: FeedbackActivity,
) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    val spacing: Int =
        activity.resources.getDimension(R.dimen.dp_10).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A position of -1 gives column -1 and fails both checks below, so such a view gets no
        // offsets.
        val column = position % 3

        if (column > 0) {
            // The gap goes on the left only when both RTL flags are set, otherwise on the right.
            if (activity.isRtlLanguage && activity.supportsRtlFlag) {
                outRect.left = spacing
            } else {
                outRect.right = spacing
            }
        }

        // Positions 0 to 2 form the first row; e.g. position 4 is column 1 of row 2 and gets both
        // a side gap and a top gap.
        if (position >= 3) {
            outRect.top = spacing
        }
    }
}
