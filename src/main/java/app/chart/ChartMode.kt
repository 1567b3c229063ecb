package app.chart

/** What one point of the weight chart stands for: a day, a week's average or a month's average. */
enum class ChartMode(@JvmField val id: Int) {
    DAY(0),
    WEEK(1),
    MONTH(2);

    companion object {
        @JvmField val DEFAULT = DAY
        @JvmField val INDIVIDUAL = DAY
    }
}
