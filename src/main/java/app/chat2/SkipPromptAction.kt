/*
 * Plays audio for the most recent suggestion when the user skips a chat prompt, picking the text
 * form that matches the learner's settings. The last Response.Suggestion among the host's
 * suggestion items is used, and non-suggestion items are ignored. Japanese learners get the
 * variant for their active character set, while every other target language uses the plain text.
 */
package app.chat2

import app.lesson.text.LessonTextHelper
import app.lesson2.Response
import app.model.ChatInput
import app.model.KanaInputMode
import language.Language as TargetLanguage

class SkipPromptAction(val host: ChatScreen) : () -> Unit {
    override fun invoke() {
        val suggestion = host.suggestionItems.filterIsInstance<Response.Suggestion>().lastOrNull()
        // If there is no suggestion, or the chosen variant is null, answer is null and nothing is
        // played.
        val answer: String? = when (LessonTextHelper.getTargetLanguage(host.userPrefs)) {
            // This when has no else, so adding a KanaInputMode value stops it compiling until a
            // branch is added; a null character set falls back to plain text.
            TargetLanguage.Japanese -> when (LessonTextHelper.getActiveCharSet(host.userPrefs)) {
                KanaInputMode.MIXED -> suggestion?.suggestionMixed
                KanaInputMode.ROMAJI -> suggestion?.suggestionRomaji
                KanaInputMode.HIRAGANA_KATAKANA -> suggestion?.suggestionHiraganaKatakana
                null -> suggestion?.text
            }
            else -> suggestion?.text
        }
        if (answer != null) {
            // Both playback methods get the same text, CHAT_SKIP tag and fixed order.
            host.playAudioForType(answer, ChatInput.CHAT_SKIP)
            host.playAnswerAudio(answer, ChatInput.CHAT_SKIP)
        }
    }
}
