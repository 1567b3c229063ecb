package app.chart.ui

/** One slice of a pie chart: its share and its colour. */
data class PieSlice(val value: Float, val color: Int)
