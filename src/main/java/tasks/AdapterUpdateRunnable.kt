/*
 * Applies one finished diff to the chat adapter, then starts at most one more.
 */
package tasks

import androidx.recyclerview.widget.DiffUtil
import app.chat.ChatMessageAdapter
import app.lesson2.ChatMessage

/**
 * Shows a diffed list in the chat's message list (on the main thread); the list that waited longest is
 * done, and the newest one still waiting, if any, is diffed next.
 */
class AdapterUpdateRunnable(
    private val adapter: ChatMessageAdapter,
    private val newItems: List<ChatMessage>,
    private val result: DiffUtil.DiffResult,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // items changes first so the adapter's counts match the new list when notifications
        // arrive.
        adapter.items = newItems
        result.dispatchUpdatesTo(adapter)
        // E.g. [A, B, C]: C is removed, A is submitted and B cleared; with one entry nothing
        // follows.
        adapter.pendingLists.pollLast()
        val next = adapter.pendingLists.pollFirst() ?: return
        adapter.pendingLists.clear()
        adapter.submitList(next)
    }
}
