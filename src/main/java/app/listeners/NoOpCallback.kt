package app.listeners

/** No-op callback. */
object NoOpCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}
