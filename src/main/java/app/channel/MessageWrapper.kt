package app.channel

import android.util.Log

/** The replies of the Flutter host channels: a result as a one-item list, an error as its class, text and trace. */
object MessageWrapper {
    @JvmStatic
    fun wrapResult(result: Any?): List<Any?> = listOf(result)

    @JvmStatic
    fun wrapError(exception: Throwable): List<Any?> =
        listOf(exception.javaClass.simpleName, exception.toString(), Log.getStackTraceString(exception))
}
