/*
 * Base for integer random sources. Subclasses supply a(bitCount) and b(), and d turns them into a
 * value in [0, until). The companion forwards each call to one shared bk.b instance.
 */
package bk

import java.io.Serializable

public abstract class c_2 {
    public companion object a_2 : c_2(), Serializable {
        @JvmField
        public val i: c_2 = bk.b()

        override fun a(bitCount: Int): Int {
            return i.a(bitCount)
        }

        override fun b(): Int {
            return i.b()
        }

        override fun c(until: Int): Int {
            return i.c(until)
        }

        override fun d(until: Int): Int {
            return i.d(until)
        }
    }

    public abstract fun a(bitCount: Int): Int

    public abstract fun b(): Int

    public open fun c(until: Int): Int = d(until)

    public open fun d(until: Int): Int {
        if (until > 0) {
            val n = until
            if (n > 0 || n == Int.MIN_VALUE) {
                // A power-of-two bound is served by a directly: until 8 gives nLog2 3, so a(3)
                // supplies the value.
                if ((n and -n) == n) {
                    val nLog2 = 31 - Integer.numberOfLeadingZeros(n)
                    return a(nLog2)
                }
                while (true) {
                    // For other bounds, draw a non-negative 31-bit value and retry when it falls
                    // in the last partial block, where the sum overflows to negative, so every
                    // remainder is equally likely.
                    val bits = b().ushr(1)
                    val v = bits % n
                    if (bits - v + (n - 1) >= 0) return v
                }
            } else {
                while (true) {
                    val rnd = b()
                    if (rnd >= 0 && rnd < until) return rnd
                }
            }
        }
        // An until of zero or less throws.
        throw IllegalArgumentException("Random range is empty: [0, $until).")
    }
}
