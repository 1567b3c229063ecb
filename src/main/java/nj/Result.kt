/*
 * Result itself stores nothing. Failure wraps a Throwable, and exceptionOrNull returns it only for
 * a Failure, and null for anything else, including null.
 */
package nj

import java.io.Serializable

class Result<out T> : Serializable {


    internal class Failure(

        @JvmField val exception: Throwable): Serializable {

        override fun equals(other: Any?) = other is Failure && exception == other.exception

        override fun hashCode() = exception.hashCode()

        override fun toString() = "Failure($exception)"
    }
    companion object {

        internal fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }
}
