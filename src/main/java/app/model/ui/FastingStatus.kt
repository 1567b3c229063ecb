package app.model.ui

/** The stage of a fast by the hours fasted so far. */
enum class FastingStatus {
    HOURS_0_2,
    HOURS_2_5,
    HOURS_5_8,
    HOURS_8_10,
    HOURS_10_12,
    HOURS_12_18,
    HOURS_18_24,
    HOURS_24_48,
    HOURS_48_56,
    HOURS_56_72,
    HOURS_72_PLUS
}
