/*
 * Wraps a fixed boolean and its callback as a Runnable, so the result can be posted to another
 * thread.
 */
package app.ui.callback

class ResultCallbackRunnable(
    val callback: (Boolean) -> Unit,
    val result: Boolean,
) : Runnable {
    override fun run() {
        callback(result)
    }
}
