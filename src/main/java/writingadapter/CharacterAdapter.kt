/*
 * Shows one tile per string and keeps picked positions in a set; a click adds its position,
 * redraws that tile disabled and passes its string to onPicked.
 */
package writingadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The character tiles of a word-select step; a tile can be picked once, and a picked tile is
 * handed to onPicked.
 */
class CharacterAdapter(
    private val characters: List<String>,
    private val onPicked: (String) -> Unit,
) : RecyclerView.Adapter<CharacterViewHolder>() {

    /**
     * Positions, not strings, so equal characters are picked separately.
     */
    private val picked = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CharacterViewHolder.create(parent)

    override fun getItemCount() = characters.size

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        holder.textView.text = characters[position]
        holder.textView.isEnabled = position !in picked
        holder.textView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // add returns false for a tile already picked, so repeat taps do nothing.
            if (index != RecyclerView.NO_POSITION && picked.add(index)) {
                notifyItemChanged(index)
                onPicked(characters[index])
            }
        }
    }
}
