/*
 * Declares the one operation AppLocale needs from a locale: its language tag string.
 */
package app.locale

interface PlatformLocale {
    fun languageTag(): String
}
