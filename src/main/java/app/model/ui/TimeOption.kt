/*
 * Three time slots in order; the companion names only alias them, so First, DEFAULT and
 * DEFAULT_VALUE are all BREAKFAST.
 */
package app.model.ui

enum class TimeOption {
    BREAKFAST,
    LUNCH,
    DINNER;

    companion object {
        @JvmField val First = BREAKFAST
        @JvmField val Second = LUNCH
        @JvmField val Third = DINNER
        @JvmField val DEFAULT = BREAKFAST
        @JvmField val DEFAULT_VALUE = BREAKFAST
        /**
         * UNKNOWN and END_TIME both resolve to DINNER.
         */
        @JvmField val UNKNOWN = DINNER
        @JvmField val START = LUNCH
        @JvmField val END_TIME = DINNER
    }
}
