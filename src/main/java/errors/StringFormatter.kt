package errors

import io.reactivex.functions.Consumer
import logging.AppLogger

/** The app's handler of RxJava errors that no subscriber takes: they are logged, not thrown. */
object StringFormatter : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLogger.logException(error)
    }
}
