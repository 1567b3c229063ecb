package app.chart

import android.content.Context
import android.widget.TextView
import app.model.ui.UnitSystem2
import app.util2.TextViewUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The label over the selected weight: the weight with its unit ([labelFormatter]); it reports the text and the
 * weight ([onText]) and the weight ([onValue]), and keeps the slot it shows ([lastEntryX]).
 */
class WeightMarkerView(
    context: Context,
    private val unit: UnitSystem2,
    private val labelFormatter: (Context, String, UnitSystem2) -> Any?,
    private val onText: (String, Float) -> Unit,
    private val onValue: (Float) -> Unit,
) : MarkerView(context, R.layout.layout_weight_marker) {

    var lastEntryX = -1f

    override fun refreshContent(e: Entry, highlight: Highlight) {
        lastEntryX = e.x
        val text = labelFormatter(context, TextViewUtils.formatOneDecimal(e.y), unit).toString()
        findViewById<TextView>(R.id.tv_weight_marker).text = text
        onText(text, e.y)
        onValue(e.y)
        super.refreshContent(e, highlight)
    }
}
