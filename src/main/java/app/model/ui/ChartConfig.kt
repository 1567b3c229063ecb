package app.model.ui

/** The colour theme of the charts and dialogs: light (the default) or dark. */
enum class ChartConfig {
    LIGHT,
    DARK;

    companion object {
        @JvmField val DEFAULT = LIGHT
        @JvmField val SECONDARY = DARK
    }
}
