/*
 * Binds one received chat message into a row and plays its audio. bindMessage fills in the text,
 * translation and bubble colour, installs tap and long-press handlers, and plays the audio once
 * when the message is flagged as the last one. playAudio goes through the shared AudioPlayer and
 * the companion's playingPosition, which every holder shares. Starting playback in one row
 * therefore hides the speaker icon of the row that played before, if that row is still laid out.
 * The constructor callbacks report clicks, scrolling, playback events and the playing position
 * back to the owner.
 */
package app.chat.ui

import android.graphics.drawable.AnimationDrawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import media.AudioPlayer
import app.languages.Language
import app.lesson.text.AppPreferences
import app.lesson2.ChatMessage
import app.payment.CourseItemBinding
import android.view.View
import extensions.hide
import extensions.show
import com.raltefen.kaizenlanguages.R

class ChatMessageViewHolder(
    val sharedPrefs: AppPreferences,
    val binding: CourseItemBinding,
    val clickListener: () -> Unit,
    val scrollToBottom: () -> Unit,
    val audioPlayer: AudioPlayer,
    val recyclerView: RecyclerView?,
    val onCompleteListener: () -> Unit,
    val onPreparedListener: () -> Unit,
    val positionListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root as View) {

    /**
     * Taken once from the root view and used for drawables and toasts.
     */
    val context = (binding.root as View).context

    fun bindMessage(
        message: ChatMessage.Response,
        position: Int,
        data: Language?
    ) {
        binding.run {
            chatPendingAnimation.hide()
            chatMsgReceiveContainer.show()
            chatMsgReceivedTranslation.text = message.translation?.trim()
            // The inline translation shows only when translateToggle is on. The long-press toast
            // below serves as the fallback while it is hidden.
            chatMsgReceivedTranslation.isVisible = message.translateToggle

            // Only messages whose target language is exactly the string japanese choose among
            // scripts. All others show the plain text.
            if (message.currentTargetLanguage == "japanese") {
                // charactersToggle selects which Japanese script is shown
                when (message.charactersToggle) {
                    // Any value other than 0, 1 or 2 leaves mainTextView's text as it was.
                    0 -> {
                        mainTextView.text = message.romaji?.trim()
                    }
                    1 -> {
                        mainTextView.text = message.mixed?.trim()
                    }
                    2 -> {
                        mainTextView.text = message.hiraganaKatakana?.trim()
                    }
                }
            } else {
                mainTextView.text = message.text?.trim()
            }

            // A non-tutor character with no language data gets the pink bubble. A tutor message,
            // or any message bound with data, gets blue. For example, character tutor with null
            // data gives blue.
            val isHumanResponse = message.character != "tutor" && data == null
            when {
                isHumanResponse -> {
                    mainTextView.background =
                        ContextCompat.getDrawable(context, R.drawable.receive_speech_bubble_pink)
                    balloonTail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.receive_speech_bubble_tail_pink))
                }
                else -> {
                    mainTextView.background =
                        ContextCompat.getDrawable(context, R.drawable.receive_speech_bubble_blue)
                    balloonTail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.receive_speech_bubble_tail_blue))
                }
            }

            (root as View).setOnClickListener {
                // Tapping replays the audio without the speaker animation. With no audio, the tap
                // does nothing.
                message.audio?.let {
                    playAudio(false, it, position)
                }
            }

            (root as View).setOnLongClickListener {
                // The toast appears only while the inline translation is hidden and a translation
                // exists. Returning true consumes the long press, so the tap handler does not also
                // fire.
                if (!binding.chatMsgReceivedTranslation.isVisible) {
                    message.translation?.let {
                        clickListener()
                        Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                    }
                }
                true
            }

            // Clearing the flag makes the autoplay happen once, so a later rebind of this row does
            // not play it again.
            if (message.isLastMessage) {
                playAudio(false, message.audio, position)
                message.isLastMessage = false
            }
        }
    }

    fun playAudio(
        animate: Boolean,
        url: String?,
        position: Int
    ) {

        // findViewHolderForAdapterPosition returns null when that row is not laid out, and then
        // nothing is hidden. If it is this same row, its icon is hidden and shown again once the
        // audio is prepared.
        playingPosition
            ?.let { id -> recyclerView?.findViewHolderForAdapterPosition(id) }
            ?.let { vh ->
                if (vh is ChatMessageViewHolder) {
                    vh.binding.chatMsgReceivedAudio.hide()
                }
            }

        // The position is recorded and reported even when url is null and nothing plays.
        playingPosition = position
        positionListener(position)

        // The listener refers to this holder's binding, so playback events show and hide this
        // row's icon. It is set before play so that the events for this url reach it.
        audioPlayer.setListener(object : AudioPlayer.Listener {
            override fun onCompletion() {
                binding.chatMsgReceivedAudio.hide()
                onCompleteListener()
            }

            override fun onPrepared() {
                if (animate) {
                    binding.chatMsgReceivedAudio.run {
                        show()

                        // The animated speaker is cast to AnimationDrawable and started
                        // explicitly, since an AnimationDrawable does not run on its own.
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.chat_message_speaker_animation
                            )
                        )
                        (drawable as AnimationDrawable).start()
                    }
                } else {
                    binding.chatMsgReceivedAudio.setImageResource(R.drawable.chat_speaker_on)
                    binding.chatMsgReceivedAudio.show()
                }
                onPreparedListener()
            }
        })

        url?.let {
            audioPlayer.play(it)
        }
    }

    /**
     * Because it lives in the companion, the position is shared by every holder and survives row
     * recycling.
     */
    companion object {
        /** The position of the message that played last, whose speaker icon the next one hides. */
        var playingPosition: Int? = null
    }
}
