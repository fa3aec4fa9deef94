/*
 * A RecyclerView row that holds a ChatItemBinding and uses its root as the item view.
 */
package app.chat.ui

import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatItemBinding

class BindingViewHolder(val binding: ChatItemBinding) :
    RecyclerView.ViewHolder(binding.root)
