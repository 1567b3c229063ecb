package app.util2

/** Axis figures for the bar charts. */
object ListUtils {

    /** A weight change marked as a loss (-) or a gain (+). */
    @JvmStatic
    fun wrapString(text: String, isLoss: Boolean, flag: Boolean): String = (if (isLoss) "-" else "+") + text


    /**
     * The marker values of a chart's vertical axis: 0 and four equal steps, each step a round number
     * (1, 2 or 5 times a power of ten), so that the top marker is at least [max].
     */
    @JvmStatic
    fun computeSplitSizes(max: Int): ArrayList<Int> {
        var step = 1
        while (step * 4 < max) {
            step = when (step.toString()[0]) {
                '1' -> step * 2
                '2' -> step / 2 * 5
                else -> step * 2
            }
        }
        return ArrayList((0..4).map { it * step })
    }
}
