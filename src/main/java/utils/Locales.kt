package utils

import android.content.Context
import java.util.Locale

/** The device locale. */
fun Context.getLocale(): Locale = resources.configuration.locales[0]

/** The device locale as language_COUNTRY, e.g. "es_MX". */
fun Context.getLocaleCode(): String = getLocale().toString()
