/*
 * Converts the stored user progress record into the request body, and a progress response back
 * into a stored record. mapToBody is a near-direct field copy, while mapToEntity fills missing
 * counters and scores with 0 and missing strings with empty text, and takes several values from
 * local state instead of the response. The injected formatter and preferences are only read, so
 * results depend on what preferences hold and on the clock at call time.
 */
package app.exercises2

import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.lesson.text.LessonTextHelper
import app.progress.UserProgressBody
import app.progress.UserProgressResponse
import progress.UserProgress

internal class ProfileMapper(private val formatter: DateFormatter, private val sharedPrefs: AppPreferences) {
    /**
     * A null target language variant is sent as an empty string, and isLocalOnly is sent as
     * is_local_only. All other fields pass through as stored.
     */
    fun mapToBody(profile: UserProgress) :UserProgressBody {
        return UserProgressBody(
            best_streak = profile.bestStreak,
            current_streak = profile.currentStreak,
            daily_goal = profile.dailyGoal,
            display_name = profile.displayName,
            email_address = profile.emailAddress,
            current_support_language = profile.currentSupportLanguage,
            current_target_language = profile.currentTargetLanguage,
            last_updated = profile.lastUpdated,
            streak_last_updated = profile.streakLastUpdated,
            last_online = profile.lastOnline,
            japanese_total_score = profile.japaneseTotalScore,
            spanish_castilian_total_score = profile.spanishCastilianTotalScore,
            spanish_mexican_total_score = profile.spanishMexicanTotalScore,
            english_british_total_score = profile.englishBritishTotalScore,
            english_american_total_score = profile.englishAmericanTotalScore,
            today_score = profile.todayScore,
            is_local_only = profile.isLocalOnly,
            today_completion_count = profile.todayCompletionCount,
            lessons_completed = profile.lessonsCompleted,
            flashcard_exercises_completed = profile.flashcardExercisesCompleted,
            review_exercises_completed = profile.reviewExercisesCompleted,
            writing_exercises_completed = profile.writingExercisesCompleted,
            target_language_character_set = profile.targetLanguageCharacterSet,
            gender_identity = profile.genderIdentity,
            target_language_variant = profile.targetLanguageVariant.orEmpty(),
            target_languages = profile.targetLanguages,
            support_languages = profile.supportLanguages
        )
    }

    /**
     * The uid comes from preferences, falling back to "unknown"; the current target language and
     * its variant come from preferences through LessonTextHelper, not from the response;
     * lastOnline is the formatter's timestamp at call time; isLocalOnly is always false. Example:
     * daily_goal null and best_streak 7 give dailyGoal 20 and bestStreak 7. targetLanguages and
     * supportLanguages are not set, so they take their UserProgress defaults, and status is kept
     * here although mapToBody does not send it.
     */
    fun mapToEntity(profile: UserProgressResponse) : UserProgress {
        // support_language, last_updated, streak_last_updated, status, gender_identity and
        // target_language_character_set pass through with no fallback.
        return UserProgress(
            uid = sharedPrefs.getString("FIREBASE_USER_UID") ?: "unknown",
            emailAddress = profile.email_address ?: "",
            bestStreak = profile.best_streak ?: 0,
            currentStreak = profile.current_streak ?: 0,
            dailyGoal = profile.daily_goal ?: 20,
            displayName = profile.display_name ?: "",
            currentTargetLanguage = with(LessonTextHelper) { sharedPrefs.getTargetLanguage().value },
            currentSupportLanguage = profile.support_language,
            lastUpdated = profile.last_updated,
            streakLastUpdated = profile.streak_last_updated,
            lastOnline = formatter.gmtTimestamp(),
            japaneseTotalScore = profile.japanese_total_score ?: 0,
            spanishCastilianTotalScore = profile.spanish_castilian_total_score ?: 0,
            spanishMexicanTotalScore = profile.spanish_mexican_total_score ?: 0,
            englishBritishTotalScore = profile.english_british_total_score ?: 0,
            englishAmericanTotalScore = profile.english_american_total_score ?: 0,
            todayScore = profile.today_score ?: 0,
            isLocalOnly = false,
            todayCompletionCount = profile.today_completion_count ?: 0,
            lessonsCompleted = profile.lessons_completed ?: 0,
            flashcardExercisesCompleted = profile.flashcard_exercises_completed ?: 0,
            reviewExercisesCompleted  = profile.review_exercises_completed ?: 0,
            writingExercisesCompleted  = profile.writing_exercises_completed ?: 0,
            status = profile.status,
            targetLanguageVariant = with(LessonTextHelper) { sharedPrefs.getTargetLanguageVariant()?.value },
            genderIdentity  = profile.gender_identity,
            targetLanguageCharacterSet = profile.target_language_character_set
        )
    }
}
