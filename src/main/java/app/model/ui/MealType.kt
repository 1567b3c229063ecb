/*
 * Two entries, work day and weekend; DEFAULT is WEEKEND while every other alias gives WORK_DAY.
 */
package app.model.ui

enum class MealType {
    WORK_DAY,
    WEEKEND;

    companion object {
        @JvmField val DEFAULT = WEEKEND
        @JvmField val DEFAULT_VALUE = WORK_DAY
        @JvmField val UNKNOWN = WORK_DAY
        @JvmField val DINNER = WORK_DAY
        @JvmField val TRIAL = WORK_DAY
    }
}
