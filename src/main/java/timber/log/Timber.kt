package timber.log

import logging.AppLogger

/** Timber's static logger as the billing manager calls it (`a`, `d` debug, `c` error): hands on to the app's logger. */
object Timber {
    @JvmStatic
    fun a(message: String?, vararg args: Any?) = AppLogger.log(message, *args)

    @JvmStatic
    fun c(message: String?, vararg args: Any?) = AppLogger.error(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = AppLogger.debug(message, *args)
}
