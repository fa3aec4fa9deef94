/*
 * Regional language variants with lowercase strings; None maps to an empty string.
 */
package language

enum class LanguageVariant(val value: String) {

    Castilian("castilian"),

    Mexican("mexican"),

    British("british"),

    American("american"),

    None("")
}
