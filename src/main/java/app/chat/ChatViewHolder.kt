/*
 * Holds a section title row binding and its Context for a RecyclerView.
 */
package app.chat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import section.SectionTitleItemBinding

class ChatViewHolder(
    val binding: SectionTitleItemBinding,
    val context: Context,
) : RecyclerView.ViewHolder(binding.root)
