/*
 * Holds the conjugation table binding and the context used to build table rows and cells.
 */
package app.ui.words

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.raltefen.kaizenlanguages.databinding.ConjugationItemBinding

class ConjugationViewHolder(val binding: ConjugationItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context
}
