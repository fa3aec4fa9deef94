/*
 * Reacts to a sentence-builder option being toggled. It hides the hint on the first interaction,
 * tells the listener, then adds or removes the token and redraws the sentence, playing the token's
 * audio on selection.
 */
package app.audio

import app.content.ExercisesOptions
import app.lesson.text.LessonTextHelper
import language.Language
import views.ViewExtensions

class SentenceOptionHandler(
    private val sentenceBuilder: SentenceBuilderView
) : (ExercisesOptions) -> Unit {

    override fun invoke(option: ExercisesOptions) {
        with(sentenceBuilder) {
            // isLocked makes the hint hiding happen only once per builder.
            if (!isLocked) {
                ViewExtensions.hide(binding.sentenceBuilderHint)
                isLocked = true
            }

            listener?.onFinished2()

            if (!option.isOn) {
                selectedTokens.remove(option)
                refreshSentence()
            } else {
                selectedTokens.add(option)
                refreshSentence()
                // Audio is skipped when the target language is Japanese.
                if (LessonTextHelper.getTargetLanguage(languageConfig) != Language.Japanese) {
                    playAudio(option.audio, null)
                }
            }
        }
    }
}
