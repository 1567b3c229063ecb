/*
 * Holds the fasting timeline card state, shown with view type 4. It can also work out which stage
 * a moment falls in from a list of stage start stamps.
 */
package app.calorie.summary

import app.dailysummary.DailyCardAdapter
import app.model.DateStamp
import strings.StringDecoder

/**
 * Mutable view state for the fasting timeline card.
 */
internal class FastingTimelineState : DailyCardAdapter.ItemHolder() {
    var enabled = true
    @JvmField var visible = true
    @JvmField var dirty = false

    @JvmField var title = ""
    @JvmField var subtitle = ""
    @JvmField var message = ""
    /**
     * This value is returned when no stage applies.
     */
    val notFound = -1

    init {
        this.viewType = 4
        StringDecoder.decode("", "")
    }

    /**
     * Finds the closest stage index for the given time.
     */
    fun findStageIndex(referenceTime: ArrayList<DateStamp>, nowTimestamp: Long): Int {
        // An empty list has no stages, so the result is notFound.
        if (referenceTime.size <= 0) {
            return notFound
        }
        // The scan runs from the last index down to 0. The first stamp at or before now wins. With
        // ascending starts at 8:00, 12:00 and 16:00, a time of 13:00 returns 1, and 7:00 matches
        // none.
        val adjusted = IntProgression.fromClosedRange(referenceTime.size - 1, 0, -1)
        for (index in adjusted) {
            if (nowTimestamp >= referenceTime[index].toMillis(true)) {
                return index
            }
        }
        val withinRange = nowTimestamp >= referenceTime[referenceTime.size - 1].toMillis(true)
        return if (withinRange) {
            referenceTime.size - 1
        } else {
            notFound
        }
    }
}
