/*
 * Holds the binding for a section title row in word details.
 */
package app.ui.words

import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.databinding.TitleItemBinding

class TitleViewHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root)
