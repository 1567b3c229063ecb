package app.lazy

import nj.LazyValue

/** Makes the synchronized lazy values that the views, holders and repositories keep. */
object LazyUtils {

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = LazyValue(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = LazyValue(initializer)

    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = LazyValue(initializer)

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = LazyValue(initializer)

    @JvmStatic
    fun <T> lazyInit(initializer: () -> T): Lazy<T> = LazyValue(initializer)
}
