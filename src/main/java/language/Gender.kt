/*
 * Grammatical genders, each paired with the lowercase string it stands for.
 */
package language

enum class Gender(val value: String) {

    Masculine("masculine"),

    Feminine("feminine"),

    None("none")
}
