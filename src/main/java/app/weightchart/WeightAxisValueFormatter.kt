package app.weightchart

import com.github.mikephil.charting.formatter.ValueFormatter

/** The weight chart's y-axis labels: whole weights. */
class WeightAxisValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
