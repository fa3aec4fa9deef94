/*
 * Holds an example's binding together with the audio player, audio callback and locale the adapter
 * supplies when creating it.
 */
package app.ui.words

import androidx.recyclerview.widget.RecyclerView
import media.AudioPlayer
import com.raltefen.kaizenlanguages.databinding.ExampleItemBinding

class ExampleViewHolder constructor(
    val binding: ExampleItemBinding,
    val audioPlayer: AudioPlayer,
    val audioListener: (Int) -> Unit,
    val locale: String?
) : RecyclerView.ViewHolder(binding.root)
