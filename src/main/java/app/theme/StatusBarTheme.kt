package app.theme

/** Whether the status bar's icons are drawn dark (on a light bar) or light. */
enum class StatusBarTheme {
    LIGHT,
    DARK
}
