package ui.language

import androidx.recyclerview.widget.RecyclerView
import binding.ViewPagerItemBinding

/**
 * Holds a pager page's binding, whose flag image is the item view, plus the touch callback.
 */
class ViewPagerViewHolder(
    val binding: ViewPagerItemBinding,
    val touchListener: () -> Unit
) : RecyclerView.ViewHolder(binding.flag)
