/*
 * Adapts java.util.Locale to PlatformLocale through its BCP 47 tag from toLanguageTag.
 */
package app.locale

import java.util.Locale

class JavaPlatformLocale(val locale: Locale) : PlatformLocale {
    override fun languageTag(): String {
        return locale.toLanguageTag()
    }
}
