/*
 * Tells DiffUtil how to compare word-list entries. WordInfo items match by conceptId and count as
 * unchanged only when strength also matches, a WordInfo never matches another kind of entry, and
 * any other entry is compared with equals.
 */
package app.wordlist

import androidx.recyclerview.widget.DiffUtil
import app.content.ParcelableResult

object ItemDiffCallback : DiffUtil.ItemCallback<ParcelableResult>() {

    override fun areItemsTheSame(
        oldItem: ParcelableResult,
        newItem: ParcelableResult
    ): Boolean =
        when (oldItem) {
            is ParcelableResult.WordInfo -> {
                when (newItem) {
                    is ParcelableResult.WordInfo -> {
                        oldItem.conceptId == newItem.conceptId
                    }
                    else -> false
                }
            }
            else -> oldItem == newItem
        }

    override fun areContentsTheSame(
        oldItem: ParcelableResult,
        newItem: ParcelableResult
    ): Boolean =
        when (oldItem) {
            is ParcelableResult.WordInfo -> {
                when (newItem) {
                    is ParcelableResult.WordInfo -> {
                        // Only conceptId and strength are compared, so other changes to a word's
                        // data do not count as a content change.
                        oldItem.conceptId == newItem.conceptId
                                && oldItem.strength == newItem.strength

                    }
                    else -> false
                }
            }
            else -> oldItem == newItem
        }
}
