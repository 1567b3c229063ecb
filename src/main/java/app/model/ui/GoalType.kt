package app.model.ui

enum class GoalType(@JvmField val value: Int) {
    WeightLoss(0),
    WeightMaintenance(1),
    WeightGain(2),
    AccurateGain(3);

    companion object {
        @JvmField val LOSE_WEIGHT = WeightLoss
        @JvmField val LOSE = WeightLoss
        @JvmField val DECREASED = WeightLoss
        @JvmField val MAINTAIN_WEIGHT = WeightMaintenance
        @JvmField val MAINTAIN = WeightMaintenance
        @JvmField val MAINTAIN_SLOW = WeightMaintenance
        @JvmField val KEEP = WeightMaintenance
        @JvmField val KeepWeight = WeightMaintenance
        @JvmField val UNCHANGED = WeightMaintenance
        @JvmField val UNCHANGED_KEPT = WeightMaintenance
        @JvmField val DEFAULT = WeightMaintenance
        @JvmField val NOT_SET = WeightMaintenance
        @JvmField val GAIN_WEIGHT = WeightGain
        @JvmField val GAIN = WeightGain
        @JvmField val GAIN_SLOW = WeightGain
        @JvmField val INCREASED = WeightGain
        @JvmField val INCREASED_KEPT = WeightGain
        @JvmField val BUILD_MUSCLE = AccurateGain
    }
}
