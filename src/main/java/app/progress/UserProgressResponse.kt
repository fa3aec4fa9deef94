/*
 * Holds one user's progress snapshot: streaks, daily goal, profile details, total scores per
 * language variant, today's figures and exercise counts. Every property has a default, so an
 * instance can be built from any subset of values. All properties except is_local_only are
 * nullable, and timestamps stay as unparsed strings.
 */
package app.progress

/**
 * is_local_only defaults to false instead of null, so leaving it out reads as not local-only.
 * Being a data class, equality and copy cover every property.
 */
data class UserProgressResponse(
    val status: String? = null,
    val is_local_only: Boolean = false,
    val best_streak: Int? = null,
    val current_streak: Int? = null,
    val daily_goal: Int? = null,
    val display_name: String? = null,
    val email_address: String? = null,
    val current_target_language: String? = null,
    val target_language_variant: String? = null,
    val target_language_character_set: String? = null,
    val gender_identity: String? = null,
    val last_online: String? = null,
    val support_language: String? = null,
    val japanese_total_score: Int? = null,
    val spanish_castilian_total_score: Int? = null,
    val spanish_mexican_total_score: Int? = null,
    val english_british_total_score: Int? = null,
    val english_american_total_score: Int? = null,
    val today_score: Int? = null,
    val today_completion_count: Int? = null,
    val last_updated: String? = null,
    val streak_last_updated: String? = null,
    val lessons_completed: Int? = null,
    val flashcard_exercises_completed: Int? = null,
    val review_exercises_completed: Int? = null,
    val writing_exercises_completed: Int? = null
)
