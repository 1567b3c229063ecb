/*
 * Supplies each thread with its own java.util.Random through a ThreadLocal, created on that
 * thread's first call to e().
 */
package bk

import java.util.Random

public class b : AbstractPlatformRandom() {

    @JvmField
    public val j = a()

    public class a : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun e(): Random = j.get()
}
