/*
 * Adds a suppressed exception to a Throwable through reflection, finding the method once in a
 * nested object and doing nothing when it is absent.
 */
package util.suppression

import random.RandomGenerator
import random.ThreadLocalRandomSource
import java.lang.reflect.Method

open class SuppressionHelper {
    /**
     * 通过反射调用 Throwable.addSuppressed(Throwable exception)。
     *
     * 如果找不到该方法，则什么也不做。
     *
     * @param cause 原始抛出的异常
     * @param exception 要被抑制的异常
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null lookup result makes this call a no-op.
        SuppressedLookup.addSuppressedMethod?.invoke(cause, exception)
    }
    object SuppressedLookup {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // 查找 Throwable.addSuppressed(Throwable exception)
            addSuppressedMethod = throwableMethods.firstOrNull {
                // Matches only a public method taking exactly one Throwable parameter.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
    /**
     * Returns a new ThreadLocalRandomSource on each call.
     */
    open fun getReporter(): RandomGenerator = ThreadLocalRandomSource()

}
