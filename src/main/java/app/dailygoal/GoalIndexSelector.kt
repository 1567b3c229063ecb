/*
 * Maps an incoming step count onto one of the first four entries of DailyGoalFragment.goalValues
 * and selects the first index whose value equals it. Null or unmatched counts change nothing.
 */
package app.dailygoal

class GoalIndexSelector @JvmOverloads internal constructor(
    private val myViewModel: DailyGoalFragment
) : Function1<Int?, Unit> {
    override fun invoke(stepCount: Int?): Unit {
        if (myViewModel.goalValues.get(0) == stepCount) {
            myViewModel.selectGoal(0)
        } else if (myViewModel.goalValues.get(1) == stepCount) {
            myViewModel.selectGoal(1)
        } else if (myViewModel.goalValues.get(2) == stepCount) {
            myViewModel.selectGoal(2)
        } else if (myViewModel.goalValues.get(3) == stepCount) {
            myViewModel.selectGoal(3)
        }
    }
}
