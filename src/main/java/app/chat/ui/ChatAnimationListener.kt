/*
 * Animator callbacks that keep a chat row scrolled into view while a response animates and then
 * bind the finished message into that row.
 */
package app.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.languages.Language
import app.lesson2.ChatMessage

class ChatAnimationListener(
    val holder: ChatMessageViewHolder,
    val message: ChatMessage.Response,
    val position: Int,
    val data: Language?,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)

        holder.apply {
            // The label is required because, inside apply, a bare position would resolve to the
            // ViewHolder's own position.
            bindMessage(message, this@ChatAnimationListener.position, data)
            // Clearing the flag marks the message as no longer the latest AI response once its
            // animation has ended.
            message.lastAiResponse = false
            scrollToBottom()
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        holder.scrollToBottom()
    }

}
