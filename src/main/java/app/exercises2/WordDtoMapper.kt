/*
 * Builds CyclerMessage display items from dictionary phrases, choosing each translation by the
 * support language in preferences and attaching display settings from preferences. The character
 * set, translation toggle and support language are read once per call, while the current target
 * language and variant are read again for every phrase.
 */
package app.exercises2

import app.dictionary.model.CyclerMessage
import app.dictionary.model.Phrase
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper

class WordDtoMapper(private val sharedPrefs: AppPreferences) {

    /**
     * Null input returns null and an empty list returns an empty list; a null phrase still yields
     * a message with null text, audio and translation, so the output always has one item per input
     * element.
     */
    fun mapIntoDto(phrases: List<Phrase?>?): List<CyclerMessage>? {
        phrases?.let { list ->
            val dtoList = mutableListOf<CyclerMessage>()

            val targetLanguageCharacterSet = sharedPrefs.getInt("ACTIVE_TARGET_CHAR_SET")
            val displayTranslations = sharedPrefs.getBoolean("TRANSLATION_ON", true)
            val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(this.sharedPrefs)

            // es-ES and es-MX pick their Spanish translation; any other value, including an
            // unknown code, falls back to enGb.
            list.forEach { phrase ->
                val translation =  when (supportLanguage) {
                    "es-ES" -> phrase?.translation?.esEs
                    "es-MX" -> phrase?.translation?.esMx
                    else -> phrase?.translation?.enGb
                }

                val word = phrase?.text
                val kanaAlt = phrase?.hiraganaKatakana
                val mixed = phrase?.mixed
                val romaji = phrase?.romaji
                val audio = phrase?.audio
                val audioSlow = phrase?.audioSlow

                dtoList.add(
                    CyclerMessage(
                        word,
                        mixed,
                        kanaAlt,
                        romaji,
                        translation,
                        displayTranslations,
                        targetLanguageCharacterSet,
                        audio,
                        audioSlow,
                        currentTargetLanguage = sharedPrefs.getString("CURRENT_TARGET_LANGUAGE"),
                        currentTargetLanguageVariant = sharedPrefs.getString("CURRENT_TARGET_LANGUAGE_VARIANT")
                    )
                )
            }

            return dtoList
        }
        return null
    }
}
