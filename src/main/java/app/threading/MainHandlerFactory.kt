/*
 * Builds a main-thread Handler whose messages are asynchronous, so they are not held back by
 * synchronization barriers. The init block tries to wrap such a handler for the main looper in a
 * HandlerScheduler. runCatching turns any failure into null.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    /**
     * Volatile makes a write to this field visible to other threads at once.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val scheduler: BaseHandlerScheduler? =
            runCatching { HandlerScheduler(createHandlerAsync(Looper.getMainLooper())) }.getOrNull()
    }

    @Suppress("DEPRECATION", "DiscouragedPrivateApi")
    fun createHandlerAsync(looper: Looper): Handler {
        // On API 28 and above, the static Handler.createAsync is called by reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Async handler, Android P +
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Only NoSuchMethodException falls back to a plain Handler, whose messages are
            // synchronous. Other reflection errors propagate to the caller.
            try {
                // Async handler via the hidden constructor, below Android P
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    )
                    .newInstance(looper, null, true)
            } catch (ignore: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }

}
