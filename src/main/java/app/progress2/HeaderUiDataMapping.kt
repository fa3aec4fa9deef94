/*
 * Maps the user's progress to the header shown for the current course, choosing title, flag and
 * score field by the variant read from preferences.
 */
package app.progress2

import app.languages.HeaderUiData
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R
import language.LanguageVariant
import progress.UserProgress

/**
 * The progress header of the course being learnt: its title, flag and score, with the streak.
 * No variant (Japanese) or any other variant gives the Japanese header.
 */
fun UserProgress.toHeaderUiData(prefs: AppPreferences): HeaderUiData {
    // The streak is the same for every course; only the score field depends on the variant.
    val streak = currentStreak.toString()
    // Mexican and Castilian share the Spanish title and differ only in flag and score, as do
    // British and American for English.
    return when (with(LessonTextHelper) { prefs.getTargetLanguageVariant() }) {
        LanguageVariant.Mexican ->
            HeaderUiData(R.string.select_language_spanish, R.drawable.mexican_flag, spanishMexicanTotalScore.toString(), streak)
        LanguageVariant.Castilian ->
            HeaderUiData(R.string.select_language_spanish, R.drawable.spanish_castilian_flag, spanishCastilianTotalScore.toString(), streak)
        LanguageVariant.British ->
            HeaderUiData(R.string.select_language_english, R.drawable.british_flag, englishBritishTotalScore.toString(), streak)
        LanguageVariant.American ->
            HeaderUiData(R.string.select_language_english, R.drawable.american_flag, englishAmericanTotalScore.toString(), streak)
        else ->
            HeaderUiData(R.string.select_language_japanese, R.drawable.japanese_flag, japaneseTotalScore.toString(), streak)
    }
}
