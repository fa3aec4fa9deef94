/*
 * Gives DiffUtil the sizes of the old and new message lists and matches rows by messageId. A
 * matched pair is then compared with ChatMessage's equals, so a message that equals its old self
 * is not redrawn.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import app.lesson2.ChatMessage

/** Tells the chat's messages apart by id, and a message as changed when any of its fields did. */
class ChatDiffCallback(private val oldItems: List<ChatMessage>, private val newItems: List<ChatMessage>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].messageId == newItems[newItemPosition].messageId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
