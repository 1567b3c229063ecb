package app.model.ui

/** The clock the time pickers show. */
enum class ClockMode {
    HOUR_12,
    HOUR_24
}
