package timber.log

import logging.AppLogger

/** Timber's static logger as the billing manager calls it (`a`, `d` debug, `c`/`e` error, `forest` the planted trees): hands on to the app's logger. */
object Timber {
    @JvmStatic
    fun a(message: String?, vararg args: Any?) = AppLogger.log(message, *args)

    @JvmStatic
    fun c(message: String?, vararg args: Any?) = AppLogger.error(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = AppLogger.debug(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = AppLogger.error(message, *args)

    /** The planted trees: one, the app's logger. */
    @JvmStatic
    fun forest(): List<Tree> = listOf(Tree)

    /** A tree that logs a throwable (`d` debug, `f` warning) through the app's logger. */
    object Tree {
        fun d(t: Throwable) = AppLogger.logException(t)

        fun f(t: Throwable, message: String?) = AppLogger.logException(t, message)
    }
}
