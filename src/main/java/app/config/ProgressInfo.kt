package app.config

import android.text.SpannableString

/** What the calorie summary card shows for a day: goal, eaten, exercise, remaining and the three nutrients. */
// The calories* and *Value/*Info fields carry the names the card binding (CalorieCounterCardBinding) reads; the view model's names for them are properties.
class ProgressInfo {
    @JvmField var goalCalories: Int = 0
    @JvmField var caloriesConsumed: Int = 0
    var percent: Int
        get() = caloriesConsumed
        set(value) { caloriesConsumed = value }
    @JvmField var exerciseText: String = ""
    @JvmField var exerciseValue: String = ""
    @JvmField var caloriesValue: String = ""
    var eatenValue: String
        get() = caloriesValue
        set(value) { caloriesValue = value }
    @JvmField var caloriesInfo: String = ""
    var remainingText: String
        get() = caloriesInfo
        set(value) { caloriesInfo = value }
    @JvmField var caloriesProgress: Float = 0f
    var progress: Float
        get() = caloriesProgress
        set(value) { caloriesProgress = value }
    @JvmField var caloriesGoal: String = ""
    var percentLabel: String
        get() = caloriesGoal
        set(value) { caloriesGoal = value }
    @JvmField var carbsValue: SpannableString? = null
    var carbsSpan: SpannableString?
        get() = carbsValue
        set(value) { carbsValue = value }
    @JvmField var proteinValue: SpannableString? = null
    var proteinSpan: SpannableString?
        get() = proteinValue
        set(value) { proteinValue = value }
    @JvmField var fatValue: SpannableString? = null
    var fatSpan: SpannableString?
        get() = fatValue
        set(value) { fatValue = value }
    @JvmField var carbsInfo: String = ""
    var carbsLabel: String
        get() = carbsInfo
        set(value) { carbsInfo = value }
    @JvmField var proteinInfo: String = ""
    var proteinLabel: String
        get() = proteinInfo
        set(value) { proteinInfo = value }
    @JvmField var fatInfo: String = ""
    var fatLabel: String
        get() = fatInfo
        set(value) { fatInfo = value }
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
