package app.dispatch

/** The event channel that [CallbackAdapter] listens on: each event is handed to [Listener.onEvent]. */
object MessageChannel {
    fun interface Listener<T> {
        fun onEvent(event: T)
    }
}
