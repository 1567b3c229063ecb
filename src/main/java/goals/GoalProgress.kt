package goals

/** The daily goals read from Google Fit: steps ([value]) and heart points; -1 where none is set. */
class GoalProgress(val value: Int, val heartGoal: Int)
