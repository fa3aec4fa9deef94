/*
 * Bundles two flag ints, an optional locale tag, an optional from value and a language.
 */
package app.model

import language.LocaleTag
import language.Language

data class SupportLanguageUiData(
    val defaultFlag: Int,
    val selectedFlag: Int,
    @JvmField
    val supportLanguage: LocaleTag?,
    val from: Int?,
    val language: Language
)
