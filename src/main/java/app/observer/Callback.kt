package app.observer

/** Listener of a background task: told when it starts, then of its result or of its error. */
interface Callback<T> {

    fun onStart()

    fun onSuccess(result: T)

    fun onError(e: Throwable)
}
