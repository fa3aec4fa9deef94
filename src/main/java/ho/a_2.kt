/*
 * Every call, whether static or through the one Tree, ends in logging.AppLogger, with the message
 * and its spread arguments passed on unchanged.
 */
package ho

import logging.AppLogger

/**
 * Timber's static logger under its R8 name: `a` logs a debug message, `d` and `e` an error; the
 * field `a` holds the planted trees, here the one tree that writes to the app's logger.
 */
object a_2 {
    /** A planted tree: `g` logs a message. */
    class Tree {
        fun g(message: String?, vararg args: Any?) = AppLogger.log(message, *args)
    }

    /**
     * Exactly one Tree, made when the object is first loaded.
     */
    @JvmField
    val a: Array<Tree> = arrayOf(Tree())

    @JvmStatic
    fun a(message: String?, vararg args: Any?) = AppLogger.log(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = AppLogger.error(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = AppLogger.error(message, *args)
}
