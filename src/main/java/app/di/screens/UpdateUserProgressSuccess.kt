/*
 * Completion callback that logs a finished progress update in setTargetLanguage.
 */
package app.di.screens

import logging.AppLogger

object UpdateUserProgressSuccess : () -> Unit {
    override fun invoke() {
        AppLogger.log("updatedUserProgress Success")
    }
}
