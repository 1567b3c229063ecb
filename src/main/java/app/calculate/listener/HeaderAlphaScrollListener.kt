/*
 * Scroll listener that gives a layout and a header view the same alpha, so they fade in together
 * as scrollY grows.
 */
package app.calculate.listener

import android.view.View
import android.widget.LinearLayout

class HeaderAlphaScrollListener(private val layout: LinearLayout,
                                private val headerView: View,
                                private val footerView: View
) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val whole = layout.height + headerView.height
        // Full opacity starts at the footer height minus the layout and header heights. For
        // example, a footer of 600, a layout of 100 and a header of 200 give 300, so a scrollY of
        // 150 yields 0.5.
        val alpha = if (scrollY >= (footerView.height - whole)) {
            1.0f
        } else {
            scrollY.toFloat() / (footerView.height - whole)
        }

        layout.alpha = alpha
        headerView.alpha = alpha
    }
}
