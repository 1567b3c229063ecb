package androidx.datastore.preferences.protobuf

import kotlin.Any
import android.util.Log
import strings.StringDecoder

/**
 * App code under a library package name (the shrinker merged these helpers here): builds and logs
 * texts around hidden strings, and a few small sums and names.
 */
object e_2 {

    /** Logs the hidden text, [message] and the second hidden text under [tag]. */
    @JvmStatic
    fun m(text: String, key: String, message: Any?, text2: String, key2: String, tag: Any?) {
        Log.d(tag.toString(), StringDecoder.decode(text, key) + message + StringDecoder.decode(text2, key2))
    }

    /** Appends [value] and then the hidden text to [sb]. */
    @JvmStatic
    fun n(sb: StringBuilder, value: Any?, text: String, key: String): StringBuilder =
        sb.append(value).append(StringDecoder.decode(text, key))

    /** Appends the hidden text to [sb] and returns the whole text. */
    @JvmStatic
    fun i(sb: StringBuilder, text: String, key: String): String =
        sb.append(StringDecoder.decode(text, key)).toString()

    /** The angle of tick [index] of [count] ticks spread over [sweep] degrees from [start]. */
    @JvmStatic
    fun c(index: Int, sweep: Int, count: Int, start: Int): Float =
        index * sweep.toFloat() / count + start

    /** The error thrown when a call that should not return did return. */
    @JvmStatic
    fun g(kind: Int, message: String): RuntimeException = RuntimeException(message)

    /** The name of a channel's buffer overflow policy, by its number (1 suspends). */
    @JvmStatic
    fun p(policy: Int): String = when (policy) {
        1 -> "SUSPEND"
        2 -> "DROP_OLDEST"
        3 -> "DROP_LATEST"
        else -> "null"
    }
}
