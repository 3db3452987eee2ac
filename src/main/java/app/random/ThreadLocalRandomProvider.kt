/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom; nextInt excludes until and
 * throws if from is not below it.
 */
package app.random

import dh.RandomProviderBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomProviderBase() {
    override fun threadRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
