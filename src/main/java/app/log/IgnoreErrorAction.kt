/*
 * Cancellation handler for resume that drops the Throwable it is given.
 */
package app.log

object IgnoreErrorAction : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // ignore errors
    }
}
