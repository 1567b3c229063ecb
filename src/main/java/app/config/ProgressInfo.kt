package app.config

import android.text.SpannableString

/** What the calorie summary card shows for a day: goal, eaten, exercise, remaining and the three nutrients. */
class ProgressInfo {
    @JvmField var goalCalories: Int = 0
    @JvmField var percent: Int = 0
    @JvmField var exerciseText: String = ""
    @JvmField var exerciseValue: String = ""
    @JvmField var eatenValue: String = ""
    @JvmField var remainingText: String = ""
    @JvmField var progress: Float = 0f
    @JvmField var percentLabel: String = ""
    @JvmField var carbsSpan: SpannableString? = null
    @JvmField var proteinSpan: SpannableString? = null
    @JvmField var fatSpan: SpannableString? = null
    @JvmField var carbsLabel: String = ""
    @JvmField var proteinLabel: String = ""
    @JvmField var fatLabel: String = ""
    @JvmField var carbsProgress: Float = 0f
    @JvmField var proteinProgress: Float = 0f
    @JvmField var fatProgress: Float = 0f
    @JvmField var dayLabel: String = ""
    @JvmField var isActive: Boolean = false

    /** The card's open state, as the card's tap hands it to the calorie detail page: [isActive]. */
    var expanded: Boolean
        get() = isActive
        set(value) { isActive = value }
    @JvmField var cardRadius: CardRadius = CardRadius()

    /** The card's corner radii, top and bottom. */
    class CardRadius {
        @JvmField var topRadius: Float = 0f
        @JvmField var bottomRadius: Float = 0f
    }
}
