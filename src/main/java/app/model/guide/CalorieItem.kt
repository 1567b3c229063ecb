package app.model.guide

/**
 * One choice of the guide's lists (activity levels, goals) as the level buttons bind it: its text, its
 * icon (level, a drawable id) and whether it is the chosen one.
 */
class CalorieItem(val text: String, val level: Int, var selected: Boolean = false)
