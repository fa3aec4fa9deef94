/*
 * Carries the data sent when a lesson is finished: the required platform and target language,
 * optional course, locale, timing and lesson identifiers, and nullable counts of the learner's
 * actions such as messages, corrections and suggestion use.
 */
package app.lessons.model

data class LessonCompletionBody(
    val platform: String,
    val target_language: String,
    val target_language_variant: String?,
    val language_course: String?,
    val channel_id: String?,
    val gender_identity: String?,
    val target_language_character_set: String?,
    val time_started_millis: String?,
    val time_ended_millis: String?,
    val user_locale: String?,
    val activity: String?,
    val tutor_id: String?,
    val lesson_id: String?,
    val mic_messages_count: Int?,
    val keyboard_messages_count: Int?,
    val user_messages_count: Int?,
    val corrections_count: Int?,
    val fallbacks_count: Int?,
    val tapped_suggestions_count: Int?,
    val swiped_suggestions_count: Int?,
    val played_suggestions_slow_count: Int?,
    val played_suggestions_normal_count: Int?,
    val grammar_card_opened_count: Int?,
    val culture_card_opened_count: Int?,
)
