package app.model.ui

/** The two states of the settings row that Settings2.serviceMode stores; ON is the one that is not the default. */
enum class ServiceMode {
    DEFAULT,
    ALTERNATE;

    companion object {
        @JvmField val ON = ALTERNATE
    }
}
