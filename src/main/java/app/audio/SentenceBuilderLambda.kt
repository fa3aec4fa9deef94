/*
 * When the observed flag is true, it refreshes a SentenceBuilderView's word list, selected-token
 * pronunciation, speaker icon and, if visible, its correct-answer text for the current language
 * configuration.
 */
package app.audio

import android.view.View
import app.lesson.text.LessonTextHelper
import com.raltefen.kaizenlanguages.R
import kotlin.jvm.internal.Lambda

class SentenceBuilderLambda(private val outer: SentenceBuilderView) : Lambda<Unit>(1), Function1<Boolean, Unit> {


    override fun invoke(isChecked: Boolean) {
        if(isChecked)
        {
            val words = outer.wordTokens
            // The adapter gets a copy of wordTokens and a full refresh; this step is skipped when
            // either is null.
            if (words != null) {
                outer.adapter?.let {
                    it.items = words.toMutableList()
                    it.notifyDataSetChanged()
                }
            }


            // The pronunciations of the selected tokens are joined with no separator.
            val sb = StringBuilder()
            outer.selectedTokens.forEach {
                sb.append(LessonTextHelper.helpers.getPronunciationForCharSet(
                        it, outer!!.languageConfig
                ))
            }
            (outer.binding.itemTextView as android.widget.TextView).text = sb.toString()


            // Resolves to chat_suggestion_speaker_3 while busy, because the null falls through the
            // elvis, and to chat_audio_off otherwise; currentIcon2 follows the same rule.
            val currentIcon = if (outer.isBusy) {
                null
            } else {
                R.drawable.chat_audio_off
            } ?: R.drawable.chat_suggestion_speaker_3
            if (outer.isCorrect) outer.binding.iconView.setImageResource(currentIcon)

            // The correct answer is rebuilt only while it is visible; its joined text is trimmed.
            if(outer.binding.sentenceBuilderCorrectAnswer.visibility == View.VISIBLE)
            {
                val sb2 = StringBuilder()
                outer.currentExercise?.correctAnswers?.forEach {
                    sb2.append(LessonTextHelper.helpers.getTextForCharSet(
                            it, outer!!.languageConfig
                    ))
                }
                outer.binding.sentenceBuilderCorrectAnswer.text = sb2.toString().trim()


                val currentIcon2 = if (outer.isBusy) {
                    null
                } else {
                    R.drawable.chat_audio_off
                } ?: R.drawable.chat_suggestion_speaker_3

                if (!outer.isCorrect) (outer.binding.sectionLayout as android.widget.ImageView).setImageResource(currentIcon2)
            }


        }
    }
}
