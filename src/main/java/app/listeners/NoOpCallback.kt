package app.listeners

/** No-op callback. */
class NoOpCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}
