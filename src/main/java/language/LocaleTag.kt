/*
 * Locale tags, each holding its BCP 47 language-region string, such as "es-MX".
 */
package language

enum class LocaleTag(val value: String) {

    enGb("en-GB"),

    enUs("en-US"),

    esEs("es-ES"),

    esMx("es-MX")
}
