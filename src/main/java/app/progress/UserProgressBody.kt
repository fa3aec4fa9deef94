/*
 * Holds one user's progress record as a single data class (streaks, daily goal, profile details,
 * per-language total scores, exercise counts and language choices), with dates such as
 * last_updated kept as unparsed strings.
 */
package app.progress

/**
 * Every property has a default, so a no-argument call yields all nulls and is_local_only false;
 * target_language_variant, gender_identity and target_language_character_set are val, so changing
 * them requires the constructor or copy.
 */
data class UserProgressBody (
    var best_streak: Int? = null,
    var current_streak: Int? = null,
    var daily_goal: Int? = null,
    var display_name: String? = null,
    var email_address: String? = null,
    var current_target_language: String? = null,
    val target_language_variant: String? = null,
    val gender_identity: String? = null,
    val target_language_character_set: String? = null,
    var last_online: String? = null,
    var japanese_total_score: Int? = null,
    var spanish_castilian_total_score: Int? = null,
    var spanish_mexican_total_score: Int? = null,
    var english_british_total_score: Int? = null,
    var english_american_total_score: Int? = null,
    var today_score: Int? = null,
    var today_completion_count: Int? = null,
    var last_updated: String? = null,
    var streak_last_updated: String? = null,
    var lessons_completed: Int? = null,
    var flashcard_exercises_completed: Int? = null,
    var review_exercises_completed: Int? = null,
    var writing_exercises_completed: Int? = null,
    var is_local_only: Boolean = false,
    var target_languages: List<String>? = null,
    var current_support_language: String? = null,
    var support_languages: List<String>? = null,
)
