/*
 * Holds a definition line's binding with the support-language locale used to choose its text.
 */
package app.ui.words

import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.databinding.DefinitionItemBinding

class DefinitionViewHolder(val binding: DefinitionItemBinding, val locale: String?) :
    RecyclerView.ViewHolder(binding.root)
