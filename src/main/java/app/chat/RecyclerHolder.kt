package app.chat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ads.GrammarPatternItemBinding

/** A card's grammar pattern, whose hidden parts show when tapped. */
class RecyclerHolder(val recyclerView: RecyclerView?, val binding: GrammarPatternItemBinding, val context: Context) :
    RecyclerView.ViewHolder(binding.root)
