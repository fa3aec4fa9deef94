package ui.language

import androidx.recyclerview.widget.RecyclerView
import ads.LanguageItemBinding

/**
 * Holds a language row's binding and the click callback passed in by the adapter.
 */
class LanguageViewHolder(
    val binding: LanguageItemBinding,
    val listener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
