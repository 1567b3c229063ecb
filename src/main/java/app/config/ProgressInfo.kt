package app.config

import android.text.SpannableString

/** What the calorie summary card shows for a day: goal, eaten, exercise, remaining and the three nutrients. */
class ProgressInfo {
    var goalCalories: Int = 0
    var percent: Int = 0
    var exerciseText: String = ""
    var exerciseValue: String = ""
    var eatenValue: String = ""
    var remainingText: String = ""
    var progress: Float = 0f
    var percentLabel: String = ""
    var carbsSpan: SpannableString? = null
    var proteinSpan: SpannableString? = null
    var fatSpan: SpannableString? = null
    var carbsLabel: String = ""
    var proteinLabel: String = ""
    var fatLabel: String = ""
    var carbsProgress: Float = 0f
    var proteinProgress: Float = 0f
    var fatProgress: Float = 0f
    var dayLabel: String = ""
    var isActive: Boolean = false
    var cardRadius: CardRadius = CardRadius()

    /** The card's corner radii, top and bottom. */
    class CardRadius {
        var topRadius: Float = 0f
        var bottomRadius: Float = 0f
    }
}
