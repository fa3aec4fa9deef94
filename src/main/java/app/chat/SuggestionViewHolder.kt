package app.chat

import androidx.recyclerview.widget.RecyclerView
import media.AudioPlayer
import com.raltefen.kaizenlanguages.R
import app.payment.SuggestionItemBinding
import app.lesson2.Response
import util.setSpeakerIcon

/**
 * Binds one suggestion row and switches its speaker icon as audio is prepared and completed.
 */
class SuggestionViewHolder(
    val binding: SuggestionItemBinding,
    val audioPlayer: AudioPlayer,
    val speakerClickListener: (checked: Boolean) -> Unit,
    val onCompleteListener: () -> Unit,
    val onPreparedListener: () -> Unit,
    val recyclerView: RecyclerView?
) : RecyclerView.ViewHolder(binding.root) {

    fun playAudio(checked: Boolean, audioUrl: String?) {
        // reset the speaker icon if the first item is a suggestion
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(0)
        // This row's icon is reset to off only when adapter position 0 currently holds a
        // suggestion.
        if (viewHolder is SuggestionViewHolder) {
            binding.chatSuggestionSpeaker.setImageResource(R.drawable.chat_audio_off)
        }

        // The callback is registered before load is called, so it is in place when loading starts.
        audioPlayer.play(object : AudioPlayer.Callback {
            override fun onCompleted() {
                binding.chatSuggestionSpeaker.setImageResource(R.drawable.chat_audio_off)
                onCompleteListener()
            }

            override fun onPrepared() {
                // A checked speaker takes its icon from setSpeakerIcon; otherwise the fixed on
                // icon is shown.
                if (checked) {
                    setSpeakerIcon(binding.chatSuggestionSpeaker, binding.root.context)
                } else {
                    binding.chatSuggestionSpeaker.setImageResource(R.drawable.chat_audio_on)
                }
                onPreparedListener()
            }

        })
        // With a null url nothing is loaded, but the callback above is still registered.
        if (audioUrl != null) {
            audioPlayer.load(audioUrl)
        }
    }

    /** A tap tells the chat (which offers to send the suggestion) and plays it at normal speed. */
    fun onSuggestionClick(item: Response.Suggestion) = ItemClickListener(this, item).onClick(binding.root)

    /** A long press does so with the slow audio. */
    fun onSuggestionLongClick(item: Response.Suggestion): Boolean = ItemLongClickListener(this, item).onLongClick(binding.root)
}
