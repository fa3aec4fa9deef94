package app.chat

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import ads.TableItemBinding

/** A card's table. */
class PhraseHolder(val binding: TableItemBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)
