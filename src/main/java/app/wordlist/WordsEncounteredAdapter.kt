/*
 * Drives a paged list of encountered words with a loading row at the end. updateItems appends each
 * batch to an internal list and drops the loading row once real words arrive. Binding fills each
 * word row with its text, translation and strength label. Tapping a row's speaker plays its
 * recording and a long press plays the slow one; the adapter remembers the last played position so
 * that row's icon can be reset.
 */
package app.wordlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.WordsEncounteredItemBinding
import ads.WordsEncounteredLoadingBinding
import app.content.ParcelableResult
import app.content.WordDictionaryDto
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import media.AudioPlayer
import extensions.runDelayed
import extensions.show
import language.Language
import com.raltefen.kaizenlanguages.R

class WordsEncounteredAdapter(
    private val prefs: AppPreferences,
    private val audioPlayer: AudioPlayer,
    private val audioListener: (String?) -> Unit,
    private val listener: (String?, WordDictionaryDto) -> Unit,
) : ListAdapter<ParcelableResult, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Adapter position of the row whose audio was played last; null until the first play.
     */
    private var selectedPosition: Int? = null
    /**
     * Set on attach; while it is null, playAudio cannot look up and reset the previous row.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Backing list for counts, view types and binding; only updateItems changes it.
     */
    private val items = mutableListOf<ParcelableResult>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these two types cover every ParcelableResult; the
        // numbers must match the cases in onCreateViewHolder.
        return when (items[position]) {
            is ParcelableResult.EmptyWord -> 1
            is ParcelableResult.WordInfo -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> WordViewHolder(
                WordsEncounteredItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                prefs, listener, audioPlayer, audioListener
            )
            1 -> LoadingViewHolder(
                WordsEncounteredLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unknown WordsEncounteredSealed type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ParcelableResult.EmptyWord -> {
                holder as LoadingViewHolder
                holder.binding.progress.isIndeterminate = true
            }
            is ParcelableResult.WordInfo -> {
                holder as WordViewHolder
                // Each bind schedules, through runDelayed, a report of this word's conceptId and
                // data to listener.
                holder.binding.root.runDelayed(action = {
                    holder.listener.invoke(item.conceptId, item.data)
                })
                holder.binding.wordSpeaker.apply {
                    setOnClickListener {
                        holder.audioListener.invoke(item.conceptId)
                        holder.playAudio(false, item.data, position, it as AppCompatImageView)
                    }
                    setOnLongClickListener {
                        holder.audioListener.invoke(item.conceptId)
                        holder.playAudio(true, item.data, position, it as AppCompatImageView)
                        // Returning true consumes the long press, so the short-click listener does
                        // not also run.
                        true
                    }
                }
                // Japanese shows kana and mixed script in two fields; other languages make the
                // hiragana field visible and put the plain text in the mixed field.
                when (LessonTextHelper.getTargetLanguage(holder.prefs)) {
                    Language.Japanese -> holder.binding.run {
                        wordHiragana.text = item.data.hiraganaKatakana
                        wordMixed.text = item.data.mixed
                    }
                    else -> holder.binding.run {
                        wordHiragana.show()
                        wordMixed.text = item.data.text
                    }
                }
                // Only the three strength strings shown set the label; any other value leaves the
                // label as it was.
                when(item.strength){
                    "weak"->{
                        holder.binding.wordLabel.background =
                            ContextCompat.getDrawable(
                                holder.binding.root.context,
                                R.drawable.weak_label)
                        holder.binding.wordLabel.text = "weak"
                    }
                    "medium"->{
                        holder.binding.wordLabel.background =
                            ContextCompat.getDrawable(
                                holder.binding.root.context,
                                R.drawable.medium_label)
                        holder.binding.wordLabel.text = "medium"
                    }
                    "strong"->{
                        holder.binding.wordLabel.background =
                            ContextCompat.getDrawable(
                                holder.binding.root.context,
                                R.drawable.strong_label)
                        holder.binding.wordLabel.text = "strong"
                    }
                }
                // Only the British English translation is shown; a null translation leaves the
                // field empty.
                holder.binding.wordTranslation.text = item.data.translation?.enGB
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Resets the speaker icon so a reused row does not show another word's playing state.
        if (holder is WordViewHolder) {
            holder.binding.wordSpeaker.setImageResource(R.drawable.chat_audio_off)
        }
    }

    /**
     * Example: 20 words plus the loading row, and a batch of 10 words, gives a removal at index 20
     * and 10 rows inserted at index 20, for 30 rows. A batch without any WordInfo is appended from
     * the old size. An empty batch only removes the loading row, if one is present.
     */
    fun updateItems(list: List<ParcelableResult>) {
        val start = items.size
        if (list.isNotEmpty()) {
            if (list.find { it is ParcelableResult.WordInfo } != null) {
                // The loading row is last; after its removal its index equals items.size.
                if (this.items.remove(ParcelableResult.EmptyWord)) notifyItemRemoved(this.items.size)
                this.items.addAll(list)
                notifyItemRangeInserted(this.items.size - list.size, list.size)
            } else {
                this.items.addAll(list)
                notifyItemRangeInserted(start, list.size)
            }
        } else {
            if (this.items.remove(ParcelableResult.EmptyWord)) notifyItemRemoved(this.items.size)
        }
    }

    /**
     * Inner class, so playAudio can read and set the adapter's selectedPosition and recyclerView.
     */
    inner class WordViewHolder(
        val binding: WordsEncounteredItemBinding,
        val prefs: AppPreferences,
        val listener: (String?, WordDictionaryDto) -> Unit,
        val audioPlayer: AudioPlayer,
        val audioListener: (String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun playAudio(
            slow: Boolean,
            item: WordDictionaryDto?,
            position: Int,
            view: AppCompatImageView
        ) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only
            // a visible previous row gets its icon reset.
            selectedPosition?.let {
                val holder = recyclerView?.findViewHolderForAdapterPosition(it)
                if (holder is WordViewHolder) {
                    holder.binding.wordSpeaker.setImageResource(R.drawable.chat_audio_off)
                }
            }
            selectedPosition = position
            // Slow audio is preferred when requested, falling back to the normal recording.
            ((if (slow) item?.audioSlow else null) ?: item?.audio)?.let {
                audioPlayer.play(it)
            }
            // The player's listener is replaced even when neither recording exists, so later
            // playback events update this row's icon.
            audioPlayer.playbackListener = Listener(view, slow, this)
        }
    }

    /**
     * Shows an indeterminate progress bar for the EmptyWord placeholder.
     */
    class LoadingViewHolder(val binding: WordsEncounteredLoadingBinding) : RecyclerView.ViewHolder(binding.root)

}
