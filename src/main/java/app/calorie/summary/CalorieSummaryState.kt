/*
 * Holds the mutable view state for the calorie summary card, shown with view type 5. The observer
 * fills in its text, stage and progress.
 */
package app.calorie.summary

import app.dailysummary.DailyCardAdapter
import app.model.DayLog
import app.model2.StepCountModel
import strings.StringDecoder

/**
 * Mutable view state for the overall calorie summary card.
 */
class CalorieSummaryState : DailyCardAdapter.ItemHolder() {
    var progress = 0f
    val summaryText: String
    /**
     * The StepCountModel is built only on first access, and it receives this state.
     */
    val lazyTracker = lazy { StepCountModel<DayLog>(this) }
    var countText = ""
    var detailText = ""
    /**
     * The stage starts at 1 and is rewritten by CalorieDayObserver.
     */
    var stage = 1

    init {
        this.viewType = 5
        summaryText = StringDecoder.decode("", "")
    }
}
