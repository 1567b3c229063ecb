package app.model.ui

enum class GoalType(@JvmField val value: Int) {
    LOSE_WEIGHT(0),
    MAINTAIN_WEIGHT(1),
    GAIN_WEIGHT(2),
    BUILD_MUSCLE(3);

    companion object {
        @JvmField val LOSE = LOSE_WEIGHT
        @JvmField val WeightLoss = LOSE_WEIGHT
        @JvmField val DECREASED = LOSE_WEIGHT
        @JvmField val MAINTAIN = MAINTAIN_WEIGHT
        @JvmField val MAINTAIN_SLOW = MAINTAIN_WEIGHT
        @JvmField val KEEP = MAINTAIN_WEIGHT
        @JvmField val KeepWeight = MAINTAIN_WEIGHT
        @JvmField val WeightMaintenance = MAINTAIN_WEIGHT
        @JvmField val UNCHANGED = MAINTAIN_WEIGHT
        @JvmField val UNCHANGED_KEPT = MAINTAIN_WEIGHT
        @JvmField val DEFAULT = MAINTAIN_WEIGHT
        @JvmField val NOT_SET = MAINTAIN_WEIGHT
        @JvmField val GAIN = GAIN_WEIGHT
        @JvmField val GAIN_SLOW = GAIN_WEIGHT
        @JvmField val WeightGain = GAIN_WEIGHT
        @JvmField val INCREASED = GAIN_WEIGHT
        @JvmField val INCREASED_KEPT = GAIN_WEIGHT
        @JvmField val AccurateGain = BUILD_MUSCLE
    }
}
