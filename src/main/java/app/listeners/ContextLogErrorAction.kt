/*
 * Function object that ignores the Context and hands the throwable to ContextLog.logException with
 * a fixed last argument of 4.
 */
package app.listeners

import android.content.Context
import app.log.ContextLog
import strings.StringDecoder

/** Logs the given throwable through ContextLog. */
object ContextLogErrorAction : (Context, Throwable) -> Unit {
    override fun invoke(ctx: Context, t: Throwable) {
        ContextLog.logException(t, StringDecoder.decode("", ""), 4)
    }
}
