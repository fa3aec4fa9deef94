/*
 * Describes one tutor: ordering number, profile text, target language with optional variant, and
 * an image string.
 */
package app.tutor

data class Tutor(

    val tutorId: String,

    val order: Int,

    val name: String,

    val profession: String,

    val description: String,

    val location: String,

    val level: String,

    val targetLanguage: String,

    var targetLanguageVariant: String? = null,

    val image: String
)
