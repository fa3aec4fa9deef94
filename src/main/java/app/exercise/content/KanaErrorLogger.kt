/*
 * Logs a failed kana character lookup, recording only the throwable's message through AppLogger.
 */
package app.exercise.content

import logging.AppLogger

object KanaErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.log("getKanaCharacter Failed:${it.message}")
    }
}
