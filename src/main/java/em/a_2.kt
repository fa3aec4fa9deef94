/*
 * Reads and writes RxJava's global error handler through RxJavaPlugins, and passes errors to it.
 */
package em

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/** RxJavaPlugins under its R8 name: a is the handler of errors that no subscriber takes. */
object a_2 {
    /**
     * Setting null removes the handler, and RxJavaPlugins then prints each error and passes it to
     * the thread's uncaught exception handler.
     */
    @JvmStatic
    var a: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)

    /** RxJavaPlugins.onError: an error that no subscriber takes. */
    @JvmStatic
    fun b(error: Throwable) = RxJavaPlugins.onError(error)
}
