/*
 * Returns a random Int in [from, to) and the calling thread's Random, both from ThreadLocalRandom.
 */
package an

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class a_2 : zm.a_2() {

    override fun d(from: Int, to: Int): Int  = ThreadLocalRandom.current().nextInt(from, to)

    override fun e(): Random  = ThreadLocalRandom.current()
}
