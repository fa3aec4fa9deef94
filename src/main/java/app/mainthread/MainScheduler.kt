/*
 * A singleton whose get() asks AndroidSchedulers for the main-thread scheduler on every call and
 * does not cache it.
 */
package app.mainthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's main-thread scheduler under the name the card views use. */
object MainScheduler {
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
