/*
 * On a failed send, logs the failure and keeps the response string in preferences under
 * QUESTIONNAIRE_RESPONSE, overwriting any earlier one.
 */
package app.di.screens

import logging.AppLogger

class QuestionnaireError(private val owner: HomeViewModel, private val questionnaireResponse: String) :
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        AppLogger.log("Failed to send Questionnaire Responses")
        owner.sharedPrefs.putString("QUESTIONNAIRE_RESPONSE", questionnaireResponse)
    }
}
