/*
 * Property-delegate operators for SynchronizedLazy. A read that still finds the marker rechecks
 * inside synchronized, runs the initializer once, stores the result and drops the initializer.
 * Later reads return the volatile field without locking. A write stores the transformed value, so
 * a set before the first read means the initializer never runs.
 */
package app.util2

import kotlin.reflect.KProperty
import markers.UninitializedValue

// Initializes the value once under a lock.
operator fun <T> SynchronizedLazy<T>.getValue(
    any: Any?,
    kProperty: KProperty<*>
): T {
    var result = this.value
    val marker = UninitializedValue.VALUE
    if (result === marker) {
        synchronized(this) {
            result = this.value
            if (result === marker) {
                result = this.initializer!!()
                this.value = result
                this.initializer = null
            }
        }
    }
    return result as T
}

operator fun <T> SynchronizedLazy<T>.setValue(
    any: Any?,
    kProperty: KProperty<*>,
    value: T
) {
    this.value = this.transform(value)
}

fun <T> synchronizedLazy(
    initializer: () -> T
): SynchronizedLazy<T> {

    return SynchronizedLazy(
        initializer,
        { it as T }
    )
}


fun <T> synchronizedLazyWith(
    initializer: () -> T,
    transform: (T) -> T
): SynchronizedLazy<T> {
    return SynchronizedLazy(
        initializer,
        transform
    )
}
