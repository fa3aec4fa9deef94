package app.chat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ads.TextBlockItemBinding

/** A card's text block. */
class SentenceHolder(val binding: TextBlockItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)
