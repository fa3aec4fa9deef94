/*
 * Builds Resources for the support language stored in preferences, falling back to en-GB.
 */
package app.model

import android.content.res.Configuration
import android.content.res.Resources

import android.content.Context

import app.lesson.text.AppPreferences

import java.util.Locale

class LocaleConfigurer(
    private val application: Context,
    private val sharedPrefs: AppPreferences
) {
    fun getLocalizedResources(): Resources {
        val languageCode = sharedPrefs.getString("CURRENT_SUPPORT_LANGUAGE") ?: "en-GB"
        val languageArray = languageCode.split("-")
        val language = languageArray[0]
        // A stored code without a hyphen, such as "en", splits into one element, so this index
        // throws IndexOutOfBoundsException.
        val country = languageArray[1]
        val myLocale = Locale(language, country)
        // Changes the JVM-wide default locale as well, not only the returned resources.
        Locale.setDefault(myLocale)
        // A fresh Configuration carries only the locale, layout direction and a font scale of 1.0.
        val config = Configuration()
        config.fontScale = 1.0f
        config.setLocale(myLocale)
        config.setLayoutDirection(myLocale)
        return application.createConfigurationContext(config).resources
    }
}
