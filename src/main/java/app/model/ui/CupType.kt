package app.model.ui

/**
 * The reminder whose permission request is pending (kept across a recreation by its value): the three meal
 * reminders and the drink reminder.
 */
enum class CupType(@JvmField val value: Int) {
    BREAKFAST(0),
    LUNCH(1),
    DINNER(2),
    DRINK(3);

    companion object {
        @JvmField val ENABLED = DRINK
        @JvmField val DEFAULT = DRINK
        @JvmField val DINNER_REMINDER = DINNER

        @JvmStatic
        fun fromValue(value: Int): CupType? = values().firstOrNull { it.value == value }
    }
}
