package app.font

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.weightchart.WeightChartBinder
import y5.ValueSource

internal class FontLoadTask(private val kind: Int, private val target: Any, private val payload: Any) :
    Runnable {

    override fun run() {

        when (kind) {
            0 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            }
            else -> {

                val v = target as WeightChartBinder
                val g = payload as ValueSource
                g.currentValue().also { v.chart.applyValue(it) }
            }
        }
    }
}
