/*
 * Serves AbstractRandom values from the calling thread's ThreadLocalRandom, holding no generator
 * state of its own.
 */
package random2

import random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource() : AbstractRandom() {
    override fun nextInt(bound: Int): Int {
        // The bound is exclusive and must be positive.
        return ThreadLocalRandom.current().nextInt(0,bound)
    }

    override val javaRandom: Random get() = ThreadLocalRandom.current()
}
