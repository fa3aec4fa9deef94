/*
 * Defines the two payload shapes, chat and exercises; because the class is sealed, a when over
 * them needs no else branch.
 */
package pritavan

sealed class PritaVan {
    /**
     * Only message and is_translations_on are non-null; the three var fields can be reassigned
     * after construction.
     */
    data class ChatPritaVan(
        val channel_id: String?,
        val message: String,
        val tutor_id: String?,
        val lesson_id: String?,
        val card_environment: String?,
        val lesson_environment: String?,
        var target_language_character_set: String?,
        var gender: String?,
        var is_translations_on: Boolean
    ):PritaVan()

    data class ExercisesPritaVan(
        val concept_id: String?,
        val exercise_type: String?,
        var exercise_sub_type: String?,
        val data_environment: String?,
        val message: String
    ):PritaVan()
}
