package app.collections

/** Collection helpers (and the base of the sequence helpers) that the Java and Kotlin callers share; each one stands for the stdlib function of the same job. */
open class CollectionUtils {

    companion object {

        @JvmStatic
        fun <T> first(list: List<T>): T = list.first()

        @JvmStatic
        fun <T> last(list: List<T>): T = list.last()

        @JvmStatic
        fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.lastIndex

        @JvmStatic
        fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> = elements.asList()

        @JvmStatic
        fun <T> listOfSingle(element: T): List<T> = kotlin.collections.listOf(element)

        @JvmStatic
        fun <T> singletonList(element: T): List<T> = kotlin.collections.listOf(element)

        @JvmStatic
        fun listOfTwo(first: Any?, second: Any?): List<Any?> = kotlin.collections.listOf(first, second)

        @JvmStatic
        fun <T> toList(vararg elements: T): List<T> = elements.toList()

        @JvmStatic
        fun toIntArray(collection: Collection<Int>): IntArray = collection.toIntArray()

        @JvmStatic
        fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    }
}
