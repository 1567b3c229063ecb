/*
 * Holds the state of a lazy, settable delegate: its initializer, a value that starts at a marker,
 * and a write transform.
 */
package app.util2

import markers.UninitializedValue

class SynchronizedLazy<T> internal constructor(initializer: () -> T, transform: (T) -> T) {

    var initializer: (() -> T)? = initializer

    @Volatile
    var value: Any? = UninitializedValue.VALUE

    val transform: (T) -> T

    init {
        this.transform = transform
    }


}
