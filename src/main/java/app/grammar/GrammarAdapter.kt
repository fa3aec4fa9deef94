/*
 * Shows a paged list of grammar rows in a RecyclerView, with a GrammarEmpty placeholder row drawn
 * as a spinner. Callers feed pages through submitList, which either replaces the whole list or
 * appends the new page and drops the placeholder, and sends the matching change notices itself.
 * The rows live in the adapter's own items list, which getItemCount, getItemViewType and
 * onBindViewHolder read, not in ListAdapter's list. Tapping a data row passes its concept id and
 * card to the click callback.
 */
package app.grammar

import ads.LoadingBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.content.GrammarRequest
import app.lesson2.Card
import app.payment.ListRowBinding2
import app.ui.clicks.setOnSafeClickListener
import com.raltefen.kaizenlanguages.R

class GrammarAdapter(private val onItemClick: (String?, Card) -> Unit) :
    ListAdapter<GrammarRequest, RecyclerView.ViewHolder>(
        GrammarDiffCallback
    ) {

    /**
     * Maps each row kind to its view type, 0 for data rows and 1 for the placeholder;
     * onCreateViewHolder must use the same numbers.
     */
    private fun getGrammarEncounteredSealedType(grammarRequest: GrammarRequest): Int {
        return when (grammarRequest) {
            is GrammarRequest.GrammarData -> 0
            is GrammarRequest.GrammarEmpty -> 1
        }
    }

    /**
     * When a page is submitted with clearList set, the caller's list object itself becomes this
     * list, so later changes through either reference are shared.
     */
    var items: MutableList<GrammarRequest> = mutableListOf()

    class GrammarItemViewHolder(
        val binding: ListRowBinding2,
        val listener: (String?, Card) -> Unit
    ) : RecyclerView.ViewHolder(binding.root as android.view.View) {
    }

    class LoadingViewHolder(val binding: LoadingBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(inputItems: MutableList<GrammarRequest>, clearList: Boolean) {
        /**
         * Size before any change, used as the insert start when the page holds no data rows.
         */
        val startingLessonListSize = items.size
        if (clearList) {
            items.clear()
            items = inputItems
            notifyDataSetChanged()
        } else {
            // new data is added to the list
            if (inputItems.isNotEmpty()) {
                // A page with no data rows is appended as is; a page with any data row first drops
                // the old placeholder.
                val grammarItem = inputItems.find { it is GrammarRequest.GrammarData }
                if (grammarItem == null) {
                    items.addAll(inputItems)
                    notifyItemRangeInserted(startingLessonListSize, inputItems.size)
                } else {
                    // GrammarEmpty is found by equality; with the placeholder last, the size after
                    // removal is its old index. Example: 5 rows with the placeholder last leaves 4
                    // rows, so row 4 is reported removed.
                    if (items.remove(GrammarRequest.GrammarEmpty)) notifyItemRemoved(items.size)
                    items.addAll(inputItems)
                    // The start is computed after the append, since the removal may have moved the
                    // end: 4 rows plus 3 new makes 7, so rows 4 to 6 are reported inserted.
                    notifyItemRangeInserted(items.size - inputItems.size, inputItems.size)
                }
            } else {
                // An empty page ends paging. The placeholder, always the last row, is dropped and
                // reported as removed; with none there is nothing to report.
                if (items.remove(GrammarRequest.GrammarEmpty)) notifyItemRemoved(items.size)
            }
        }
    }

    /** Shows these cards in place of the list's rows. */
    fun setNewList(cards: List<GrammarRequest>) = submitList(cards.toMutableList(), true)

    /**
     * viewType comes from getItemViewType; any number other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                GrammarItemViewHolder(
                    ListRowBinding2.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.grammar_item, parent, false)
                    ),
                    onItemClick
                )
            }

            1 -> {
                LoadingViewHolder(LoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            else -> {
                throw IllegalStateException("Unknown GrammarEncounteredSealed type")
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return getGrammarEncounteredSealedType(items[position])
    }

    /**
     * Ids are positions, so an id follows the slot, not the row; RecyclerView reads them only when
     * stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each cast relies on getItemViewType having given this position the matching holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val grammarEncounterType = items[position]) {
            is GrammarRequest.GrammarData -> {
                val viewHolder = holder as GrammarItemViewHolder
                val rowItem: GrammarRequest.GrammarData = grammarEncounterType
                (viewHolder.binding.root as android.view.View).setOnSafeClickListener {
                    viewHolder.listener.invoke(rowItem.conceptId, rowItem.data)
                }

                // A strength outside weak, medium and strong sets neither background nor text, so
                // the label keeps whatever the recycled view last showed.
                if (rowItem.strength == "weak") {
                    (viewHolder.binding.subtitleView as android.widget.TextView).background =
                        z2.a_2.b_2.b(
                            (viewHolder.binding.root as android.view.View).context,
                            R.drawable.weak_label
                        )
                    (viewHolder.binding.subtitleView as android.widget.TextView).text = "weak"
                } else if (rowItem.strength == "medium") {
                    (viewHolder.binding.subtitleView as android.widget.TextView).background =
                        z2.a_2.b_2.b(
                            (viewHolder.binding.root as android.view.View).context,
                            R.drawable.medium_label
                        )
                    (viewHolder.binding.subtitleView as android.widget.TextView).text = "medium"
                } else if (rowItem.strength == "strong") {
                    (viewHolder.binding.subtitleView as android.widget.TextView).background =
                        z2.a_2.b_2.b(
                            (viewHolder.binding.root as android.view.View).context,
                            R.drawable.strong_label
                        )
                    (viewHolder.binding.subtitleView as android.widget.TextView).text = "strong"
                }

                // For Japanese, charactersToggle picks the title: 0 romaji, 1 mixed, 2
                // hiragana/katakana; any other value leaves the title as it was.
                if (rowItem.data.currentTargetLanguage == "japanese") {
                    when (rowItem.data.charactersToggle) {
                        0 -> {
                            (viewHolder.binding.titleView as android.widget.TextView).text = rowItem.data.titleRomaji
                        }
                        1 -> {
                            (viewHolder.binding.titleView as android.widget.TextView).text = rowItem.data.titleMixed
                        }
                        2 -> {
                            (viewHolder.binding.titleView as android.widget.TextView).text = rowItem.data.titleHiraganaKatakana
                        }
                    }
                } else {
                    (viewHolder.binding.titleView as android.widget.TextView).text = rowItem.data.titleText
                }

                (viewHolder.binding.divider as android.widget.TextView).text = rowItem.data.subtitle
            }
            is GrammarRequest.GrammarEmpty -> {
                val viewHolder = holder as LoadingViewHolder
                // The placeholder row only shows an indeterminate progress bar.
                viewHolder.binding.progressBar.isIndeterminate = true
            }
        }
    }
}
