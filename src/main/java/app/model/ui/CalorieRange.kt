package app.model.ui

/** The BMR band of the plan summary ring (CalorieSummaryUpdater); [value] is the ring's BMR-axis scale. */
enum class CalorieRange(@JvmField val value: Float) {
    LOW(1f),
    MEDIUM(2f),
    HIGH(3f)
}
