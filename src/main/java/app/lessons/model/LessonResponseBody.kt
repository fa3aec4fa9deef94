/*
 * Holds a lessons reply's status, target language and variant, plus its lesson list, which
 * defaults to empty.
 */
package app.lessons.model

data class LessonResponseBody(
    val status: String,
    val target_language: String,
    val target_language_variant: String,
    var lessons: List<LessonResponse> = emptyList()
)
