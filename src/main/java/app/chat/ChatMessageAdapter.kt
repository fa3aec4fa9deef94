/*
 * Feeds a RecyclerView chat with two row kinds: replies (view type 0) and the learner's sent
 * messages (view type 1). onCreateViewHolder inflates each layout and checks each required child
 * view, onBindViewHolder fills avatars, bubbles and one-time animations, and onViewRecycled hides
 * the optional reply pieces again. New lists go through submitList, which queues them in
 * pendingLists and starts a background DiffRunnable only when nothing is already queued, giving it
 * a copy of the current items and a main-thread Handler. The RecyclerView saved in
 * onAttachedToRecyclerView is passed to each reply holder along with the callbacks and the audio
 * player.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ads.CharacterPic
import app.chat.ui.BindingViewHolder
import app.chat.ui.ChatAnimationListener
import app.chat.ui.ChatMessageViewHolder
import app.languages.Language
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.ChatMessage
import app.payment.CourseItemBinding
import media.AudioPlayer
import com.airbnb.lottie.LottieAnimationView
import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.utils.views.RaltefenTextView
import com.makeramen.roundedimageview.RoundedImageView
import extensions.hideViews
import extensions.showViews
import java.util.ArrayDeque
import java.util.Deque

/**
 * The preferences, audio player and five callbacks are not used in this class itself; they are
 * handed on to each ChatMessageViewHolder created for a reply row.
 */
@Suppress("ktlint:standard:no-wildcard-imports")
class ChatMessageAdapter(
    private val sharedPrefs: AppPreferences,
    private val audioPlayer: AudioPlayer,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit,
    private val onPositionChanged: (Int) -> Unit,
):
RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list on screen; count, id and bind calls all index into it, and computeDiffAsync copies
     * it as the old side of each diff.
     */
    var items: List<ChatMessage> = emptyList()
    /**
     * Stays null until onAttachedToRecyclerView runs, and reply holders receive whatever value it
     * has when they are created.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Lists waiting to be diffed; push adds to the front, so the newest list is at the head, and
     * submitList treats any earlier entry as a diff in progress.
     */
    val pendingLists: Deque<List<ChatMessage>> = ArrayDeque()

    override fun getItemCount(): Int = items.size

    /**
     * Built from the hash of messageId, so messages with equal ids get the same item id, and two
     * different ids can share one if their hashes collide.
     */
    override fun getItemId(position: Int): Long = items[position].messageId.hashCode().toLong()

    /**
     * Covers both ChatMessage subtypes; the numbers 0 and 1 must match the branches in
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ChatMessage.Response -> 0
        is ChatMessage.Sent -> 1
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView)  {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewType = getItemViewType(position)

        when (viewType) {
            0 -> {
                val viewHolder = holder as ChatMessageViewHolder
                val response = item as ChatMessage.Response

                // True when some CharacterPic's uid equals the response's character string.
                val isLanguageCharacter = CharacterPic.all().any { CharacterPic.uidOf(it) == response.character }
                val selectedLanguage = Language.fromKey(response.character)

                // The avatar source is picked in this order: a character that is a Language key,
                // the literal "tutor" (which uses tutorId instead), a matching CharacterPic, and
                // otherwise a default picture by locale tag and gender.
                if (selectedLanguage != null) {
                    LessonTextHelper.setFlagImage(response.character, viewHolder.context, viewHolder.binding.avatar)
                } else if (response.character == "tutor") {
                    LessonTextHelper.setFlagImage(response.tutorId, viewHolder.context, viewHolder.binding.avatar)
                } else if (isLanguageCharacter) {
                    val characterPic = CharacterPic.all().first { CharacterPic.uidOf(it) == response.character }
                    val image = CharacterPic.imageOf(characterPic)
                    // A matching CharacterPic with no image leaves the avatar that the reused view
                    // last showed.
                    if (image != null) {
                        viewHolder.binding.avatar.setImageResource(image)
                    }
                } else {
                    val gender = response.defaultCharacterGender
                    val language = LessonTextHelper.getLocaleTag(viewHolder.sharedPrefs)

                    // Default avatar chosen by course language and character gender
                    val drawable = when {
                        language == "japanese" && gender == "male" ->
                            ContextCompat.getDrawable(viewHolder.context, 2131166721)
                        // A null or empty gender falls to this picture; for example locale
                        // "japanese" with gender null takes this branch, while "male" takes the
                        // one above.
                        language == "japanese" && (gender == "female" || gender.isNullOrEmpty()) ->
                            ContextCompat.getDrawable(viewHolder.context, 2131166716)
                        language == "spanish_mexican" && gender == "male" ->
                            ContextCompat.getDrawable(viewHolder.context, 2131167179)
                        language == "spanish_mexican" && (gender == "female" || gender.isNullOrEmpty()) ->
                            ContextCompat.getDrawable(viewHolder.context, 2131167175)
                        language == "spanish_castilian" && gender == "male" ->
                            ContextCompat.getDrawable(viewHolder.context, 2131167155)
                        language == "spanish_castilian" && (gender == "female" || gender.isNullOrEmpty()) ->
                            ContextCompat.getDrawable(viewHolder.context, 2131167152)
                        else -> null

                    }
                    // For any locale not listed the drawable is null, which clears the avatar.
                    viewHolder.binding.avatar.setImageDrawable(drawable)
                }
                // The thinking animation runs only on the first bind of a response; clearing the
                // flag right after starting it makes later binds, such as after scrolling back,
                // take the bindMessage branch. The listener receives the same holder, response,
                // position and language that bindMessage takes below.
                if (response.showThinkingAnimation) {
                    val animationListener = ChatAnimationListener(
                        viewHolder,
                        response,
                        position,
                        selectedLanguage
                    )
                    val lottieAnimationView = viewHolder.binding.pendingAnimation
                    lottieAnimationView.showViews()
                    lottieAnimationView.addAnimatorListener(animationListener)
                    lottieAnimationView.playAnimation()
                    response.showThinkingAnimation = false
                } else {
                    viewHolder.bindMessage(response, position, selectedLanguage)
                    // lastAiResponse is cleared only on this path, so a response that is still
                    // animating keeps its current value.
                    response.lastAiResponse = false
                }
            }

            1 -> {
                val viewHolder = holder as BindingViewHolder
                val sentMessage = item as ChatMessage.Sent
                val holderText = viewHolder.binding.sentText
                val holderImageView = viewHolder.binding.sentTail

                // Corrected messages get the correction bubble body, tail and white text; all
                // others get the sent bubble and black text, and each branch sets all three so a
                // reused view carries no leftover style.
                if (sentMessage.messageType == "corrected") {
                    holderText.background = ContextCompat.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.correction_speech_bubble_body
                    )
                    holderText.setTextColor(
                        ContextCompat.getColor(viewHolder.itemView.context, R.color.white)
                    )
                    holderImageView.setImageResource(R.drawable.correction_speech_bubble_tail)
                    holderText.text = sentMessage.text?.trim()
                } else {
                    holderText.background =
                        ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.sent_speech_bubble_body)
                    holderText.setTextColor(
                        ContextCompat.getColor(viewHolder.itemView.context, R.color.raltefen_black)
                    )
                    holderImageView.setImageResource(R.drawable.sent_speech_bubble_tail)
                    holderText.text = sentMessage.text?.trim()
                }

                // Comparing with false skips both true and null, so only messages whose flag
                // starts false slide in; setting it to true stops the slide from repeating on
                // later binds.
                if (sentMessage.messageType != "corrected" && sentMessage.animated == false) {
                    val animation: Animation = AnimationUtils.loadAnimation(
                        viewHolder.binding.sentMsgLayout.context, R.anim.item_animation_slide_from_bottom
                    )
                    viewHolder.binding.sentMsgLayout.animation = animation
                    sentMessage.animated = true
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Each lookup sets missingId just before it runs, so when a child is absent the
                // exception names the first view not found.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_message_received, parent, false)
                // Id of the child view whose lookup failed, reported in the exception
                var missingId = R.id.chat_bubble_tail
                val bubbleTail = ViewBindings.findChildViewById<ImageView>(view, R.id.chat_bubble_tail)
                if (bubbleTail != null) {
                    // The root RelativeLayout is passed twice to the binding, in the first and
                    // third arguments.
                    val rootLayout = view as RelativeLayout
                    missingId = R.id.chat_msg_receive_container
                    val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.chat_msg_receive_container)
                    if (container != null) {
                        missingId = R.id.chat_msg_received_audio
                        val audio = ViewBindings.findChildViewById<ImageView>(view, R.id.chat_msg_received_audio)
                        if (audio != null) {
                            missingId = R.id.chat_msg_received_avatar
                            val avatar = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.chat_msg_received_avatar)
                            if (avatar != null) {
                                missingId = R.id.chat_msg_received_text
                                val receivedText = ViewBindings.findChildViewById<RaltefenTextView>(view, R.id.chat_msg_received_text)
                                if (receivedText != null) {
                                    missingId = R.id.chat_msg_received_translation
                                    val translation = ViewBindings.findChildViewById<TextView>(view, R.id.chat_msg_received_translation)
                                    if (translation != null) {
                                        missingId = R.id.chat_pending_animation
                                        val pendingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(
                                            view,
                                            R.id.chat_pending_animation
                                        )
                                        if (pendingAnimation != null) {
                                            val binding = CourseItemBinding(
                                                rootLayout, bubbleTail, rootLayout, container, audio, avatar,
                                                receivedText, translation, pendingAnimation
                                            )
                                            // Reply holders also receive the stored RecyclerView,
                                            // the audio player and all four action callbacks plus
                                            // the position callback.
                                            return ChatMessageViewHolder(sharedPrefs,
                                                binding,
                                                onFirstAction, onSecondAction, audioPlayer, recyclerView, onThirdAction, onFourthAction, onPositionChanged)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups returned null; getResourceName turns the
                // saved id into its resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_message_sent, parent, false)
                // Id of the child view whose lookup failed, reported in the exception
                var missingId = R.id.chat_msg_send_text
                val sentText = ViewBindings.findChildViewById<RaltefenTextView>(view, R.id.chat_msg_send_text)
                if (sentText != null) {
                    missingId = R.id.chat_msg_sent_iv
                    val sentTail = ViewBindings.findChildViewById<ImageView>(view, R.id.chat_msg_sent_iv)
                    if (sentTail != null) {
                        // The sent-row binding holds only the root, the text view and the tail
                        // image that onBindViewHolder restyles.
                        return BindingViewHolder(ChatItemBinding(view as RelativeLayout, sentText, sentTail))
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Any view type other than 0 or 1 throws IllegalStateException.
                error("Unknown View Type")
            }
        }
    }


    /**
     * Hides the thinking animation, the favorite layout and the translation so a reused reply row
     * starts without them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ChatMessageViewHolder) {
            val lottieAnimationView = holder.binding.pendingAnimation
            lottieAnimationView.hideViews()
            val messageLayout = holder.binding.favoriteMsgLayout
            messageLayout.hideViews()
            val translatedText = holder.binding.translatedText
            translatedText.hideViews()
        }
    }

    /**
     * With an empty deque the list is pushed and diffed at once; otherwise it is only pushed. For
     * example, three quick calls leave the size at 3, with only the first having started a diff
     * here.
     */
    fun submitList(newList: List<ChatMessage>) {
        pendingLists.push(newList)
        if (pendingLists.size > 1) return // already processing one, just queue it

        computeDiffAsync(newList)
    }

    private fun computeDiffAsync(newList: List<ChatMessage>) {
        // A copy, so later reassignment or changes to items do not alter the old list the diff
        // thread reads.
        val oldList = ArrayList(items)

        // Each call starts a new plain Thread for the diff, and the handler bound to the main
        // looper gives DiffRunnable a route back to the UI thread.
        val handler = Handler(Looper.getMainLooper())
        val runnable = DiffRunnable(oldList, newList, handler, this)
        Thread(runnable).start()
    }

}
