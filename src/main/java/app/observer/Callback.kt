package app.observer

/** Listener of a background task: told when it starts, then of its result or of its error. */
interface Callback<T> {

    fun onStart()

    fun onSuccess(result: T)

    fun onError(e: Throwable)

    /** Where the callbacks send the errors they only record. */
    object ErrorLogger {

        @JvmStatic
        fun log(e: Throwable) {
            e.printStackTrace()
        }
    }
}
