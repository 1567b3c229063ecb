package app.model.ui

/** The order the dates are written in: the default pattern or the alternative one. */
enum class DateFormatType {
    DEFAULT,
    ALTERNATIVE
}
