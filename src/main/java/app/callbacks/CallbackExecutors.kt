/*
 * executor is a cached pool that grows as needed and reuses idle threads. MAIN posts each task
 * through a new Handler on the main looper, so tasks run on the main thread in the order they were
 * posted.
 */
package app.callbacks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The executors that task callbacks run on: a background one, and the main thread. */
object CallbackExecutors {
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmField
    val MAIN: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
