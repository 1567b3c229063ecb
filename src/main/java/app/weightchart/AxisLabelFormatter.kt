/*
 * Turns a chart axis value into the owner's label at that position, or an empty string when the
 * position is out of range.
 */
package app.weightchart

import com.github.mikephil.charting.formatter.ValueFormatter

class AxisLabelFormatter : ValueFormatter {
    final val owner: BodyDataChartData

    constructor(owner: BodyDataChartData) : super() {
        this.owner = owner
    }

    override fun getFormattedValue(p1: Float): String {
        // Adding 0.1 before truncating makes a value such as 2.95 give index 3. Because toInt
        // truncates toward zero, inputs down to just above -1.1 still give index 0.
        val index = (p1 + 0.1).toInt()
        val labels = owner.labels
        return if (index >= 0 && index < labels.size) labels[index] else ""
    }
}
