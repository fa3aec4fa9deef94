/*
 * Success callback that removes the stored QUESTIONNAIRE_RESPONSE preference, whatever the
 * boolean, then logs that boolean.
 */
package landara

import logging.AppLogger

internal class UnsentResponseHandler(private val syncer: UserSessionSyncer) : (Boolean) -> Unit {
  override fun invoke(response: Boolean) {
    syncer.sharedPrefs.prefs.edit().remove("QUESTIONNAIRE_RESPONSE").apply()
    AppLogger.log("sendUnsentResponse: $response")
  }
}
