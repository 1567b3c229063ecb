/*
 * Runnable whose kind selects the action: 0 hands a loaded Typeface to a font callback, and any
 * other value highlights an entry's x position in dataset 0 of the binder's line chart.
 */
package app.font

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.weightchart.WeightChartBinder
import com.github.mikephil.charting.data.Entry

internal class FontLoadTask(private val kind: Int, private val target: Any, private val payload: Any) :
    Runnable {

    override fun run() {

        // The target and payload casts are unchecked, so their types must match kind or run throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            }
            else -> {

                val v = target as WeightChartBinder
                val g = payload as Entry
                v.lineChart.highlightValue(g.x, 0)
            }
        }
    }
}
