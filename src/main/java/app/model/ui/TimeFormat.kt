package app.model.ui

/** The clock the app shows times in: 12- or 24-hour (stored by name). */
enum class TimeFormat {
    H12,
    H24;

    companion object {
        @JvmField val HOUR_12 = H12
        @JvmField val HOUR_24 = H24
    }
}
