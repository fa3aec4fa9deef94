/*
 * A getter, so each read calls Schedulers.io() again instead of holding a stored reference.
 */
package app.schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava's io scheduler under the name the card views use. */
object IoScheduler {
    val io: Scheduler get() = Schedulers.io()
}
