/*
 * Groups one language choice's flags, optional label, language, variant, and from value.
 */
package language

data class LanguageUIData(
    val defaultFlag: Int,
    val selectedFlag: Int,
    val languageRes: Int?,
    val language: Language,
    val languageVariant: LanguageVariant?,
    val from: Int?
)
