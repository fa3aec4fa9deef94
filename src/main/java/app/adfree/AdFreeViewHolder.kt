/*
 * Holds an ad-free row's view binding and the callback its touch listener invokes.
 */
package app.adfree

import androidx.recyclerview.widget.RecyclerView
import ads.AdFreeItemBinding

class AdFreeViewHolder(
    val binding: AdFreeItemBinding,
    val callback: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
