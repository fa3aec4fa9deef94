/*
 * Shows the results of a word lookup as a mixed list of examples, titles, definitions and
 * conjugation tables in a RecyclerView. Each LookupResult subtype maps to a numeric view type,
 * onCreateViewHolder inflates the matching binding into its holder, and onBindViewHolder casts
 * both holder and item back to fill the views. Definition and example translations are picked by
 * the support language read from AppPreferences when a holder is created. Conjugation tables are
 * rebuilt cell by cell on every bind, and setItems replaces the whole list at once.
 */
package app.ui.words

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableRow
import androidx.recyclerview.widget.RecyclerView
import media.AudioPlayer
import app.content.LookupResult
import app.extensions.makeVisible
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.ui.widgets.TableCellView
import com.raltefen.kaizenlanguages.databinding.ConjugationItemBinding
import com.raltefen.kaizenlanguages.databinding.DefinitionItemBinding
import com.raltefen.kaizenlanguages.databinding.ExampleItemBinding
import com.raltefen.kaizenlanguages.databinding.TitleItemBinding

/**
 * The preferences are read each time a holder is created; the audio player and listener are only
 * handed on to example holders.
 */
class WordDetailsAdapter(
    private val sharedPrefs: AppPreferences,
    private val audioPlayer: AudioPlayer,
    private val audioListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by setItems; positions index straight into it, so view type and binding
     * for a position read the same list.
     */
    private var items: MutableList<LookupResult> = mutableListOf()

    /**
     * Ids are positions, so an item's id changes whenever setItems shifts it to another place.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The numbers 0 to 3 must match the branches in onCreateViewHolder; this when is exhaustive
     * over LookupResult's subtypes, so a new subtype will not compile here until it gets a number.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is LookupResult.ExampleResult -> 0
            is LookupResult.TitleResult -> 1
            is LookupResult.DefinitionResult -> 2
            is LookupResult.ConjugationResult -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The locale is captured once per holder, so a holder keeps the language set when it was
        // created even if the preference changes later.
        val locale = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
        when (viewType) {
            0 -> {
                val examplesItemBinding = ExampleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = ExampleViewHolder(examplesItemBinding, audioPlayer, audioListener, locale)
            }
            1 -> {
                val binding = TitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = TitleViewHolder(binding)
            }
            2 -> {
                val binding = DefinitionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = DefinitionViewHolder(binding, locale)
            }
            3 -> {
                val conjugationItemBinding = ConjugationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = ConjugationViewHolder(conjugationItemBinding)
            }
            else -> {
                // Only reached if getItemViewType returns a number outside 0 to 3.
                throw IllegalStateException("WordDetailsAdapter: Unknown viewType")
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold only because each holder was created for the view type of the same
        // position; a mismatch would throw ClassCastException.
        when (items[position]) {
            is LookupResult.ExampleResult -> {
                val exampleHolder = holder as ExampleViewHolder
                val itemModel = items[position] as LookupResult.ExampleResult

                // Bind language specific content
                if (itemModel.currentTargetLanguage == "japanese") {
                    exampleHolder.binding.exampleHiragana.text = itemModel.exampleDto?.hiraganaKatakana
                    exampleHolder.binding.exampleMixed.text = itemModel.exampleDto?.mixed
                    exampleHolder.binding.exampleRomaji.text = itemModel.exampleDto?.romaji
                    exampleHolder.binding.exampleTranslation.text = itemModel.exampleDto?.translation?.enGB
                } else {
                    // Locales other than the two Spanish ones fall back to the en-GB translation,
                    // for example en-US or a null locale.
                    val translation = when (exampleHolder.locale) {
                        "es-MX" -> itemModel.exampleDto?.translation?.esMX
                        "es-ES" -> itemModel.exampleDto?.translation?.esES
                        else -> itemModel.exampleDto?.translation?.enGB
                    }

                    exampleHolder.binding.exampleHiragana.text = translation
                    exampleHolder.binding.exampleMixed.text = itemModel.exampleDto?.text
                    exampleHolder.binding.exampleRomaji.makeVisible()
                    exampleHolder.binding.exampleTranslation.makeVisible()
                }

                // Listeners are set again on every bind so a recycled holder passes its current
                // position and item, not those of an earlier bind.
                exampleHolder.binding.exampleSpeaker.setOnClickListener(
                    ExampleClickListener(exampleHolder, position, itemModel)
                )
                exampleHolder.binding.exampleSpeaker.setOnLongClickListener(
                    ExampleLongClickListener(exampleHolder, position, itemModel)
                )
            }
            is LookupResult.TitleResult -> {
                val titleHolder = holder as TitleViewHolder
                val itemModel = items[position] as LookupResult.TitleResult

                titleHolder.binding.root.apply {
                    // The title is a string resource id, resolved with the view's context.
                    titleHolder.binding.root.text = context.getString(itemModel.title)
                }
            }
            is LookupResult.DefinitionResult -> {
                val definitionHolder = holder as DefinitionViewHolder
                val itemModel = items[position] as LookupResult.DefinitionResult
                // Same locale choice as for examples: es-MX and es-ES get their own text, anything
                // else gets en-GB.
                val definition = when(definitionHolder.locale) {
                    "es-MX" -> itemModel.item?.esMx
                    "es-ES" -> itemModel.item?.esEs
                    else -> itemModel.item?.enGB
                }
                val definitionString = "${itemModel.index}. $definition"

                definitionHolder.binding.root.apply {
                    // A non-null type replaces the numbered line; otherwise index 2 with the
                    // definition run gives 2. run.
                    text = itemModel.type ?: definitionString
                }
            }
            is LookupResult.ConjugationResult -> {
                val conjugationHolder = holder as ConjugationViewHolder
                val itemModel = items[position] as LookupResult.ConjugationResult

                val currentTargetLanguage = itemModel.currentTargetLanguage
                val activeCharSet = itemModel.activeCharSet

                // The table's shape comes only from the en-GB conjugation. The row count is taken
                // from the first column; shorter columns leave their missing cells empty.
                val initialColumnCount = itemModel.conjugation?.enGB?.columns?.count() ?: 0
                val initialRowCount = itemModel.conjugation?.enGB?.columns?.get(0)?.rows?.count() ?: 0

                val tableLayout = conjugationHolder.binding.tableHolder
                // Stretching makes the columns share the full table width instead of sizing to
                // their content.
                tableLayout.isStretchAllColumns = true

                if (initialColumnCount > 0 && initialRowCount > 0) {
                    val childCount = tableLayout.childCount

                    // With more than one child, every existing row is removed so the rebuilt table
                    // is not appended below the one from an earlier bind of this recycled holder.
                    if (childCount > 1) {
                        tableLayout.removeViews(0, childCount)
                    }

                    val headerRow = TableRow(conjugationHolder.context)

                    // Create the header row
                    for (index in 0 until initialColumnCount) {
                        val headerItem = TableCellView(conjugationHolder.context)
                        headerItem.setHeaderStyle(true)

                        val column = itemModel.conjugation?.enGB?.columns?.get(index)

                        // For toggleable columns in Japanese, activeCharSet 0, 1 and 2 pick the
                        // header's text, romaji and mixed, and any other value leaves the cell
                        // empty; all other cases use text.
                        val text: String? = if (column != null && column.canToggleCharacterSet) {
                            when (currentTargetLanguage) {
                                "japanese" -> when (activeCharSet) {
                                    0 -> column.header?.text
                                    1 -> column.header?.romaji
                                    2 -> column.header?.mixed
                                    else -> null
                                }
                                else -> column.header?.text
                            }
                        } else column?.header?.text

                        headerItem.binding.cellText.text = text

                        headerRow.addView(
                            headerItem,
                            TableRow.LayoutParams(
                                TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                    // The header row is added before the body rows so it stays on top; 3 columns
                    // with 5 rows in the first column end as 6 TableRows of 3 cells each.
                    tableLayout.addView(headerRow)

                    // Create the body rows
                    for (rowIndex in 0 until initialRowCount) {
                        val row = TableRow(conjugationHolder.context)

                        for (columnIndex in 0 until initialColumnCount) {
                            val dataItem = TableCellView(conjugationHolder.context)
                            // Cells are flagged for odd columns and for the last row; with 3
                            // columns and 5 rows, column 1 is odd and row index 4 is last.
                            dataItem.setRowStyle(columnIndex.mod(2) != 0, initialColumnCount, rowIndex == initialRowCount - 1)

                            val columns = itemModel.conjugation?.enGB?.columns
                            val column = columns?.get(columnIndex)
                            // getOrNull gives null for a row past a column's end, which leaves
                            // that cell's text null.
                            val dataRow = columns?.get(columnIndex)?.rows?.getOrNull(rowIndex)

                            // Body cells follow the header rule except that charset 0 picks
                            // hiraganaKatakana rather than text.
                            val text: String? = if (column != null && column.canToggleCharacterSet) {
                                when (currentTargetLanguage) {
                                    "japanese" -> when (activeCharSet) {
                                        0 -> dataRow?.hiraganaKatakana
                                        1 -> dataRow?.romaji
                                        2 -> dataRow?.mixed
                                        else -> null
                                    }
                                    else -> dataRow?.text
                                }
                            } else dataRow?.text

                            // The chosen text goes through formatGrammarText with the holder's
                            // context instead of being set directly on the cell.
                            LessonTextHelper.helpers.formatGrammarText(
                                dataItem.binding.cellText,
                                text,
                                conjugationHolder.context
                            )

                            row.addView(
                                dataItem,
                                TableRow.LayoutParams(
                                    TableRow.LayoutParams.MATCH_PARENT,
                                    TableRow.LayoutParams.MATCH_PARENT
                                )
                            )
                        }

                        tableLayout.addView(row)
                    }
                }
            }
        }
    }

    /**
     * Copies the list, not its items, so the caller changing its own list afterwards does not
     * alter positions here. The old range is reported removed and the new one inserted: going from
     * 4 items to 6 removes positions 0 to 3 and inserts 0 to 5, so every row is rebound.
     */
    fun setItems(list: List<LookupResult>) {
        val currentSize = items.size
        items = list.toMutableList()

        notifyItemRangeRemoved(0, currentSize)
        notifyItemRangeInserted(0, list.size)
    }
}
