/*
 * Success callback that logs the Boolean returned by a questionnaire send.
 */
package app.di.screens

import logging.AppLogger

object QuestionnaireSuccess : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        AppLogger.log("Successfully sent Questionnaire Responses: $b")
    }
}
