/*
 * Languages, each with its lowercase name string; None maps to empty.
 */
package language

enum class Language(val value: String) {

    Japanese("japanese"),

    Spanish("spanish"),

    English("english"),

    None("")
}
