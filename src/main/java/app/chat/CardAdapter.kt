/*
 * Shows lesson Content items in a RecyclerView by mapping each item's contentType string to one of
 * five view types, inflating the matching binding and holder, and filling it on bind. For Japanese
 * items, each bind reads the active character set from the user preferences and uses it to pick
 * the romaji, mixed or hiragana/katakana text; other languages use the plain text fields. Grammar
 * patterns become one styled spannable whose hidden-content parts are clickable, example blocks
 * get speaker click and long-click listeners, and tables are rebuilt as TableRow views. Assigning
 * items calls no notify method, so the caller must notify after changing the list.
 */
package app.chat

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ads.GrammarPatternItemBinding
import ads.TableItemBinding
import ads.TextBlockItemBinding
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.Content
import app.model.KanaInputMode
import app.ui.widgets.TableCellView
import media.AudioPlayer
import com.raltefen.kaizenlanguages.R
import example.ExampleBlockItemBinding
import section.SectionTitleItemBinding
import app.chat.feedback.IndexClickableSpan

/**
 * The context is handed to every holder, while audioPlayer and onSpeakerClick go only to
 * example-block holders.
 */
class CardAdapter(
    val userProfile: AppPreferences,
    val context: Context,
    val audioPlayer: AudioPlayer,
    val onSpeakerClick : (position : Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * An item's index in this list is its adapter position, and getItemViewType and
     * onBindViewHolder both read it by that index.
     */
    var items: MutableList<Content> = arrayListOf()

    /**
     * Stays null until onAttachedToRecyclerView runs and is passed to each grammar-pattern holder
     * when it is created.
     */
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = items.size

    // view types: 0 text block, 1 example block, 2 section title, 3 grammar pattern, 4 table
    override fun getItemViewType(position: Int): Int {
        // The type is decided only by contentType, so one Content class serves all five layouts.
        val cardItem = items[position]
        // Any contentType outside these five strings, including null, throws while the list lays
        // out instead of being skipped. For example, "table" yields 4 and a table holder.
        return when (cardItem.contentType) {
            "text_block" -> 0
            "example_block" -> 1
            "section_title" -> 2
            "grammar_pattern" -> 3
            "table" -> 4
            else -> {
                throw IllegalStateException("CardAdapter: Unknown ContentType")
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * The character set is read again on every bind, so a changed preference shows only on items
     * that are bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val charSet = LessonTextHelper.helpers.getActiveCharSet(userProfile)

        var value: String?
        when (getItemViewType(position)) {
            // For a text block, the chosen string goes to a single TextView.
            0 -> {
                holder as SentenceHolder
                val isJp = item.target_language == "japanese"
                // A character set other than these three returns without binding, so a recycled
                // view keeps the text it had before.
                value = if (isJp) {
                    when (charSet) {
                        KanaInputMode.ROMAJI -> item.contentRomaji
                        KanaInputMode.MIXED -> item.contentMixed
                        KanaInputMode.HIRAGANA_KATAKANA -> item.contentHiraganaKatakana
                        else -> return
                    }
                } else {
                    item.contentText
                }

                // The value may be null here, because the Content fields are nullable.
                LessonTextHelper.helpers.formatGrammarText(holder.binding.textBlockTv, value, holder.context)
            }
            // For a grammar pattern, the item's components are joined into one spannable, and each
            // component is styled by its type.
            3 -> {
                holder as RecyclerHolder
                val isJp = item.target_language == "japanese"
                // A single listener serves every component of this item, and each clickable span
                // tells it apart by the index it carries.
                val hiddenClick = HiddenContentClickListener(item, holder, charSet)
                val stringBuilder = SpannableStringBuilder()
                // get the index of the item being displayed
                var index = 0
                item.components?.forEach{
                    // Unlike the text block, an unknown character set gives null here, so the
                    // component is dropped and the rest are still shown.
                    val value = if (isJp) {
                        when (charSet) {
                            KanaInputMode.ROMAJI -> it.componentRomaji
                            KanaInputMode.MIXED -> it.componentMixed
                            KanaInputMode.HIRAGANA_KATAKANA -> it.componentHiraganaKatakana
                            else -> null
                        }
                    } else {
                        it.componentText
                    }
                    val spannableValueText = when (it.type) {
                        "grammar_text" -> {
                            value?.let {
                                // set the style depending on the type
                                val values = SpannableString(value)
                                // Grammar text is drawn in the violet color and bold, and both
                                // spans cover the whole component.
                                val grammarTextColor = ContextCompat.getColor(holder.context, R.color.raltefen_violet)
                                values.setSpan(ForegroundColorSpan(grammarTextColor), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                values.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                values
                            }
                        }
                        "bold_text" -> {
                            value?.let {
                                // set the style depending on the type
                                val values = SpannableString(value)
                                values.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                values
                            }
                        }
                        "text_with_hidden_content" -> {
                            value?.let{
                                // set the style depending on the type
                                val values = SpannableString(value)
                                // The clickable span carries this component's index and is bold as
                                // well. Taps reach it only because of the movement method set
                                // below.
                                values.setSpan(IndexClickableSpan(holder.context, hiddenClick, index), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                values.setSpan(StyleSpan(Typeface.BOLD), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                values
                            }
                        }
                        else -> {
                            // Component types not listed above are appended as plain text.
                            value?.let{
                                SpannableString(value)
                            }
                        }
                    }
                    // Components whose text is null add nothing to the builder.
                    spannableValueText?.let{
                        stringBuilder.append(spannableValueText)
                    }

                    // LinkMovementMethod routes taps to the ClickableSpan. The text is set again
                    // after each component, so after the last one the TextView shows the whole
                    // builder. When components is null or empty, the text is not touched at all.
                    holder.binding.grammarPatternTv.movementMethod = LinkMovementMethod.getInstance()
                    holder.binding.grammarPatternTv.text = stringBuilder
                    index++
                }
            }
            // For an example block, the title follows the character set, and the translation is
            // always contentTranslation.
            1 -> {
                holder as PronunciationHolder
                val isJp = item.target_language == "japanese"
                // An unknown character set leaves the title as it was, but the translation and
                // listeners are still set.
                if (isJp) {
                    when (charSet) {
                        KanaInputMode.ROMAJI -> LessonTextHelper.helpers.formatGrammarText(holder.binding.exampleBlockTitle, item.contentRomaji, holder.context)
                        KanaInputMode.MIXED -> LessonTextHelper.helpers.formatGrammarText(holder.binding.exampleBlockTitle, item.contentMixed, holder.context)
                        KanaInputMode.HIRAGANA_KATAKANA -> LessonTextHelper.helpers.formatGrammarText(holder.binding.exampleBlockTitle, item.contentHiraganaKatakana, holder.context)
                        else -> {}
                    }
                } else {
                    LessonTextHelper.helpers.formatGrammarText(holder.binding.exampleBlockTitle, item.contentText, holder.context)
                }

                LessonTextHelper.helpers.formatGrammarText(holder.binding.exampleBlockTranslation, item.contentTranslation, holder.context)

                // Both listeners get the position as of this bind, along with the item and holder.
                holder.binding.exampleBlockSpeaker.setOnClickListener(SpeakerClickListener(item, holder, position))
                holder.binding.exampleBlockSpeaker.setOnLongClickListener(SpeakerLongClickListener(item, holder, position))
            }
            // A section title is chosen the same way as a text block and returns early in the same
            // case.
            2 -> {
                holder as ChatViewHolder
                val isJp = item.target_language == "japanese"
                value = if (isJp) {
                    when (charSet) {
                        KanaInputMode.ROMAJI -> item.contentRomaji
                        KanaInputMode.MIXED -> item.contentMixed
                        KanaInputMode.HIRAGANA_KATAKANA -> item.contentHiraganaKatakana
                        else -> return
                    }
                } else {
                    item.contentText
                }

                LessonTextHelper.helpers.formatGrammarText(holder.binding.sectionTitleTv, value, holder.context)

            }
            // A table is rebuilt from scratch on each bind: first a header row, then one TableRow
            // per data row.
            4 -> {
                holder as PhraseHolder
                // Stretching all columns makes the columns share the table's width.
                holder.binding.tableHolder.isStretchAllColumns = true

                // start drawing header
                val numColumns = item.columns?.size ?: 0
                // The row count comes from the first column; shorter columns leave their missing
                // cells empty.
                val numRows = item.columns?.firstOrNull()?.rows?.size ?: 0

                // When there are no columns, or the first column has no rows, nothing is drawn and
                // the holder keeps its old children.
                if (numColumns > 0 && numRows > 0) {
                    // This clears views left from an earlier bind of a recycled holder before new
                    // rows are added. It runs only when there is more than one child.
                    if (holder.binding.tableHolder.childCount > 1) {
                        holder.binding.tableHolder.removeViews(0, holder.binding.tableHolder.childCount)
                    }
                    val headerRow = TableRow(holder.context)
                    for (i in 0 until numColumns) {
                        val tableCellView = TableCellView(holder.context)
                        tableCellView.setHeaderStyle(false)
                        val column = item.columns?.getOrNull(i)
                        // Only columns marked canToggleCharacterSet follow the Japanese character
                        // set. All other headers use headerText.
                        val value = if(column?.canToggleCharacterSet == true) {
                            val isJp = item.target_language == "japanese"
                            if (isJp) {
                                when (charSet) {
                                    KanaInputMode.ROMAJI -> column?.header?.headerRomaji
                                    KanaInputMode.MIXED -> column?.header?.headerMixed
                                    KanaInputMode.HIRAGANA_KATAKANA -> column?.header?.headerHiraganaKatakana
                                    else -> null
                                }
                            } else {
                                column?.header?.headerText
                            }
                        } else {
                            column?.header?.headerText
                        }

                        // Header text is set directly, while body cells go through
                        // formatGrammarText.
                        tableCellView.binding.cellText.text = value
                        headerRow.addView(tableCellView, TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT))
                    }
                    holder.binding.tableHolder.addView(headerRow)

                    // next the table itself
                    for (j in 0 until numRows) {
                        val tableRow = TableRow(holder.context)
                        for (k in 0 until numColumns) {
                            val tableCellView = TableCellView(holder.context)
                            // The first flag is true for odd column indexes (1, 3, and so on), and
                            // the last is true only on the final row. With numRows 3, j equals 2
                            // sets it.
                            tableCellView.setRowStyle(k % 2 != 0, numColumns, j == numRows - 1)
                            val column = item.columns?.getOrNull(k)
                            // getOrNull leaves a cell empty when a column is shorter. If column 0
                            // has 3 rows and column 1 has 2, then row 2 of column 1 gets null.
                            val rowItem = item.columns?.getOrNull(k)?.rows?.getOrNull(j)
                            val value = if (column?.canToggleCharacterSet == true) {
                                val isJp = item.target_language == "japanese"
                                if (isJp) {
                                    when (charSet) {
                                        KanaInputMode.ROMAJI -> rowItem?.rowRomaji
                                        KanaInputMode.MIXED -> rowItem?.rowMixed
                                        KanaInputMode.HIRAGANA_KATAKANA -> rowItem?.rowHiraganaKatakana
                                        else -> null
                                    }
                                } else {
                                    rowItem?.rowText
                                }
                            } else {
                                rowItem?.rowText
                            }
                            LessonTextHelper.helpers.formatGrammarText(tableCellView.binding.cellText, value, holder.context)

                            tableRow.addView(tableCellView, TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT))

                        }
                        holder.binding.tableHolder.addView(tableRow)
                    }
                }

            }
        }
    }

    /**
     * Each view type gets its own binding, inflated with the parent's context and not attached, as
     * RecyclerView requires. Each holder is also given the adapter's own context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                SentenceHolder(
                    TextBlockItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    context
                )
            }
            3 -> {
                // Passes recyclerView as it is at creation time, which is null if the adapter has
                // not yet been attached.
                RecyclerHolder(
                    recyclerView,
                    GrammarPatternItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    context
                )
            }
            1 -> {
                // Only example blocks get the shared audio player and the onSpeakerClick callback.
                PronunciationHolder(
                    ExampleBlockItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    context,
                    audioPlayer,
                    onSpeakerClick
                )
            }
            4 -> {
                PhraseHolder(
                    TableItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    context
                )
            }
            2 -> {
                ChatViewHolder(
                    SectionTitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    context
                )
            }
            else -> {
                // The types here must match those returned by getItemViewType, so another number
                // points to a mismatch between the two.
                throw IllegalStateException("CardAdapter: Unknown ViewType")
            }
        }
    }
}
