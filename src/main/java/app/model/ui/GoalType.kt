/*
 * Each goal pairs its card position with a string resource, and nameRes and labelResId both return
 * that same resource.
 */
package app.model.ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The five weight goals, in the order of the goal cards (GoalSetActivity.setGoalType(0..4)) and of
 * toGoalType(): lose, gain, maintain, keep fit (maintain while training), build muscle (gain while training).
 */
enum class GoalType(@JvmField val value: Int, @JvmField val labelRes: Int) {
    WeightLoss(0, R.string.goal_type_lose_weight),
    WeightGain(1, R.string.goal_type_gain_weight),
    WeightMaintenance(2, R.string.goal_type_maintain_weight),
    KeepWeight(3, R.string.goal_type_keep_fit),
    AccurateGain(4, R.string.goal_type_build_muscle);

    val nameRes: Int
        get() = labelRes

    val labelResId: Int
        get() = labelRes

    /**
     * The companion fields are extra names for the five entries, not new goals: DEFAULT and
     * NOT_SET both give WeightMaintenance, so comparing against NOT_SET cannot tell an unset goal
     * from a maintain goal.
     */
    companion object {
        @JvmField val LOSE_WEIGHT = WeightLoss
        @JvmField val LOSE = WeightLoss
        @JvmField val DECREASED = WeightLoss
        @JvmField val GAIN_WEIGHT = WeightGain
        @JvmField val GAIN = WeightGain
        @JvmField val INCREASED = WeightGain
        @JvmField val MAINTAIN_WEIGHT = WeightMaintenance
        @JvmField val MAINTAIN = WeightMaintenance
        @JvmField val UNCHANGED = WeightMaintenance
        @JvmField val DEFAULT = WeightMaintenance
        @JvmField val NOT_SET = WeightMaintenance
        /**
         * KEEP, MAINTAIN_SLOW and UNCHANGED_KEPT are the keep-fit card; BUILD_MUSCLE, GAIN_SLOW
         * and INCREASED_KEPT below are the build-muscle card.
         */
        @JvmField val KEEP = KeepWeight
        @JvmField val MAINTAIN_SLOW = KeepWeight
        @JvmField val UNCHANGED_KEPT = KeepWeight
        @JvmField val BUILD_MUSCLE = AccurateGain
        @JvmField val GAIN_SLOW = AccurateGain
        @JvmField val INCREASED_KEPT = AccurateGain
    }
}
