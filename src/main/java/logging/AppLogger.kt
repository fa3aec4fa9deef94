/*
 * Sends every message to logcat under one tag at the level its method names; debug, e and the
 * logError overload without a throwable only forward, so all formatting happens in text.
 */
package logging

import android.util.Log

/** The app's logger: messages (with optional format arguments) go to logcat under one tag. */
object AppLogger {
    private const val TAG = "Raltefen"

    private fun text(message: String?, args: Array<out Any?>) =
        if (message != null && args.isNotEmpty()) String.format(message, *args) else message.toString()

    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        Log.d(TAG, text(message, args))
    }

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = log(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) {
        Log.i(TAG, text(message, args))
    }

    @JvmStatic
    fun error(message: String?, vararg args: Any?) {
        Log.e(TAG, text(message, args))
    }

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) {
        Log.w(TAG, text(message, args))
    }

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = error(message, *args)

    @JvmStatic
    fun logError(message: String?, vararg args: Any?) = error(message, *args)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String?, vararg args: Any?) {
        Log.e(TAG, text(message, args), throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e(TAG, throwable?.message, throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable?, message: String?) {
        Log.e(TAG, message, throwable)
    }
}
