package app.goal

// One choice of the daily step goal list: its label, the step count and the count as shown.
class GoalOption(
    val text: String,
    val value: Int,
    val desc: String,
    var selected: Boolean
) {
    val isSelected: Boolean
        get() = selected
}
