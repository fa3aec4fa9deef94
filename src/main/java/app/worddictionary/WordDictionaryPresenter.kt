/*
 * Fills a word dictionary layout from a WordDictionaryDto and keeps its speaker icons in step with
 * audio playback. It registers itself as the audio player's listener and connects the close and
 * speaker controls in init. bind then stores the word, builds the example list and fills the
 * header texts according to the stored language settings. Only one speaker is treated as active at
 * a time: playingPosition tracks the list row whose icon may need resetting, and the two flags
 * record which header animation is running.
 */
package app.worddictionary

import android.content.Context
import androidx.core.view.isGone
import app.content.WordDictionaryDto
import app.exercises2.ExerciseMapper
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.model.KanaInputMode
import app.payment.LoadingListBinding
import app.ui.words.ExampleViewHolder
import app.ui.words.WordDetailsAdapter
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.JapaneseCharactersSetView
import media.AudioPlayer
import app.animation.AudioAnimator
import app.extensions.hide
import language.Language

class WordDictionaryPresenter(
    private val binding: LoadingListBinding,
    private val wordStore: AppPreferences,
    private val audioController: AudioPlayer,
    private val context: Context
): WordDictionaryView, JapaneseCharactersSetView.OnCharacterSetChangedListener, AudioPlayer.Listener {
    
    /**
     * Kept after bind so that onCharacterSetChanged can rebuild the rows with a different
     * character set.
     */
    private var wordDetails: WordDictionaryDto? = null
    @JvmField
    var dismissListener: DismissListener? = null
    private var speakerPlaying = false
    private var suggestionSpeakerPlaying = false
    private var adapter: WordDetailsAdapter? = null
    /**
     * Adapter position of the last row that started playing, or null if no row has played since
     * this presenter was created.
     */
    private var playingPosition: Int? = null

    init {
        audioController.listener = this
        // Closing resets both the header icon and the last playing row before notifying the
        // listener, so no icon is left looking active.
        binding.iconView.setOnClickListener {
            binding.wordDictionarySpeaker.setImageResource(R.drawable.chat_audio_off)
            playingPosition?.let {
                resetPlayingItem(it)
            }
            dismissListener?.onDismiss()
        }
        // A long press plays the slow audio, falling back to the normal audio when audioSlow is
        // null. It returns true so that a normal click does not fire as well.
        binding.wordDictionarySpeaker.setOnLongClickListener {
            suggestionSpeakerPlaying = true
            binding.wordDictionarySpeaker.setImageResource(R.drawable.chat_suggestion_speaker_gif)
            AudioAnimator.start(binding.wordDictionarySpeaker, context)
            (wordDetails?.audioSlow ?: wordDetails?.audio)?.let { audioController.play(it) }
            true
        }
        binding.wordDictionarySpeaker.setOnClickListener {
            // With no audio on the word, a tap does nothing and leaves speakerPlaying false.
            wordDetails?.audio?.let {
                speakerPlaying = true
                binding.wordDictionarySpeaker.setImageResource(R.drawable.chat_suggestion_speaker_gif)
                AudioAnimator.start(binding.wordDictionarySpeaker, context)
                audioController.play(it)
            }
        }
    }

    override fun clearDismissListener() {
        dismissListener = null
    }

    override fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun bind(word: WordDictionaryDto?) {
        this.wordDetails = word
        val activeCharSet = LessonTextHelper.getActiveCharSet(wordStore)?.index
        val targetLanguage = LessonTextHelper.getTargetLanguage(wordStore).value
        
        // A new adapter is built on each bind. Its callback receives the position of the row that
        // starts playing, clears the previous row and the header icon, and then records the new
        // position.
        adapter = WordDetailsAdapter(wordStore, audioController) {
            playingPosition?.let { resetPlayingItem(it) }
            binding.wordDictionarySpeaker.setImageResource(R.drawable.chat_audio_off)
            playingPosition = it
        }.also { it.setHasStableIds(true) }
        
        binding.listView.adapter = adapter
        
        val words = ExerciseMapper.toWordDetailsSealed(word, activeCharSet, targetLanguage)
        // When the mapper returns no rows, setItems is skipped.
        if (words.isNotEmpty()) {
            adapter?.setItems(words)
        }

        binding.wordDictionaryLevel.isGone = word?.level.isNullOrEmpty()
        binding.wordDictionaryLevel.text = word?.level
        
        val lang = LessonTextHelper.getSupportLanguage(wordStore)
        // Only es-MX and es-ES select their own translation; any other support language, including
        // null, falls back to enGB.
        val translation = when (lang) {
            "es-MX" -> word?.translation?.esMX
            "es-ES" -> word?.translation?.esES
            else -> word?.translation?.enGB
        }
        (binding.shimmerLayout as android.widget.TextView).text = translation

        // Japanese shows the kana, mixed and romaji forms. Other languages hide the kana and
        // romaji views and put the plain text in the footer instead.
        if (LessonTextHelper.getTargetLanguage(wordStore) == Language.Japanese) {
            binding.wordDictionaryHiragana.text = word?.hiraganaKatakana
            (binding.footerText as android.widget.TextView).text = word?.mixed
            binding.wordDictionaryRomaji.text = word?.romaji
        } else {
            binding.wordDictionaryHiragana.hide()
            (binding.footerText as android.widget.TextView).text = word?.text
            binding.wordDictionaryRomaji.hide()
        }
    }

    override fun resetSpeakerIcon() {
        binding.wordDictionarySpeaker.setImageResource(R.drawable.chat_audio_off)
        playingPosition?.let { resetPlayingItem(it) }
    }

    /**
     * Each flag is cleared after its animation is reset, so calling this again does nothing until
     * a speaker is pressed.
     */
    override fun stopAudioAnimations() {
        if (speakerPlaying) {
            AudioAnimator.stop(binding.wordDictionarySpeaker, context)
            speakerPlaying = false
        }
        if (suggestionSpeakerPlaying) {
            binding.wordDictionarySpeaker.setImageResource(R.drawable.chat_suggestion_speaker_3)
            suggestionSpeakerPlaying = false
        }
    }

    private fun resetPlayingItem(row: Int) {
        // Returns null for rows that are not currently laid out, in which case no icon is changed;
        // only example rows have a speaker to reset.
        val holder = binding.listView.findViewHolderForAdapterPosition(row)
        if (holder is ExampleViewHolder) {
            holder.binding.exampleSpeaker.setImageResource(R.drawable.chat_audio_off)
        }
    }

    override fun onCharacterSetChanged(currentWord: KanaInputMode) {
        val targetLanguage = LessonTextHelper.getTargetLanguage(wordStore).value
        // Before bind has run, both adapter and wordDetails are null, so nothing is updated.
        val words = ExerciseMapper.toWordDetailsSealed(wordDetails, currentWord.index, targetLanguage)
        if (words.isNotEmpty()) {
            adapter?.setItems(words)
        }
    }
}
