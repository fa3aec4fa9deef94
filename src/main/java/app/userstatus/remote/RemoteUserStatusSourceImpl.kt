/*
 * Builds a StatusBody from the device locale, the build's environment string and the stored
 * per-install id. It logs the body and hands it to UserSettingsApi, returning the API's Single
 * unchanged.
 */
package app.userstatus.remote

import android.content.Context
import api.UserSettingsApi
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.status.StatusBody
import app.status.StatusResponse
import utils.getLocale
import com.raltefen.kaizenlanguages.R
import logging.AppLogger
import java.util.Locale
import rx.Single

class RemoteUserStatusSourceImpl(val api: UserSettingsApi,
                                 val sharedPrefs: AppPreferences,
                                 val context: Context) : RemoteUserStatusSource {

    override fun refreshUserStatus(userId: String?): Single<StatusResponse> {
        // Locale parts are uppercased with Locale.ROOT so the result does not depend on the
        // default locale's case rules. For a pt_BR locale, country gives "BR" and language gives
        // "PT", while variant is sent unchanged.
        val countryCode = context.getLocale().country.uppercase(Locale.ROOT)
        val locale = context.getLocale()
        val language = locale.language.uppercase(Locale.ROOT)
        val variant = locale.variant
        val script = locale.script.uppercase(Locale.ROOT)
        val env = context.getString(R.string.app_environment)
        // The stored per-install id goes in the body as the unique device id, so it also appears in
        // the logged line below.
        val authToken = with(LessonTextHelper) { sharedPrefs.getOrCreateUserId() }
        // StatusBody's arguments are positional, so this order must match its constructor; a null
        // userId is passed through as is.
        val body = StatusBody(userId, env, "android", authToken, countryCode, language, variant, script, "2.7.0")
        AppLogger.log("UserStatusBody: $body")
        return api.refreshUserStatus(body)
    }

}
