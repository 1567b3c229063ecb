package bk

import java.util.Random

/** A [c_2] that draws its numbers from a java.util.Random, which [e] hands out. */
public abstract class AbstractPlatformRandom : c_2() {

    public abstract fun e(): Random

    override fun a(bitCount: Int): Int = e().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun b(): Int = e().nextInt()

    override fun c(until: Int): Int = e().nextInt(until)
}
