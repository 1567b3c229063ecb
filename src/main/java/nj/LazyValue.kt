/*
 * Lazy holder using double-checked locking: a volatile read answers without locking once a value
 * is stored, and otherwise the state is rechecked under a lock before the initializer runs. A
 * successful initialization runs it at most once and then drops it. If it throws, the sentinel
 * stays in place, so the next access retries.
 */
package nj

import java.io.Serializable
import app.coroutines.CoroutineUtils

internal class LazyValue<out T>(initializer: Function0<T>): Lazy<T>, Serializable {

    private var initializer: Function0<T>? = initializer

    @Volatile private var storedValue: Any? = CoroutineUtils.UNINITIALIZED

    /**
     * The lock is the instance itself, so outside code synchronizing on this object contends with
     * initialization.
     */
    private val lock = this

    override val value: T get() {

        val v = storedValue

        if (v !== CoroutineUtils.UNINITIALIZED) {

            @Suppress("UNCHECKED_CAST") return v as T
        }

        return synchronized(lock) {

            val v2 = storedValue

            if (v2 !== CoroutineUtils.UNINITIALIZED) {

                @Suppress("UNCHECKED_CAST") (v2 as T)

            } else {

                val typedValue = initializer!!()

                storedValue = typedValue

                // Dropping the initializer releases whatever it captured.
                initializer = null

                typedValue
            }
        }
    }

    override fun isInitialized(): Boolean = storedValue !== CoroutineUtils.UNINITIALIZED

    /**
     * The sentinel check keeps toString from triggering initialization.
     */
    override fun toString(): String =

        if (storedValue !== CoroutineUtils.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."

}
