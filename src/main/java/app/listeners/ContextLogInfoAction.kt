/*
 * Function object that ignores the Context and hands the message to ContextLog.logWithCate along
 * with a decoded second argument.
 */
package app.listeners

import android.content.Context
import app.log.ContextLog
import strings.StringDecoder

/** Logs the given message through ContextLog. */
object ContextLogInfoAction : (Context, String) -> Unit {
    override fun invoke(ctx: Context, msg: String) {
        ContextLog.logWithCate(msg, StringDecoder.decode("", ""))
    }
}
