/*
 * Serializable two-value data class whose toString renders "(first, second)".
 */
package nj

import java.io.Serializable

data class Pair<out A, out B>(

    val first: A,

    val second: B
): Serializable {

    override fun toString(): String = "($first, $second)"
}
