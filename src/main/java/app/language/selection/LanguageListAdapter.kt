/*
 * Lists the selectable languages and marks the one matching the saved target. For the first
 * Language enum entry the match is by language; for every other entry it is by variant. Each row
 * gets a click listener and texts from string resources, and the last row shows its divider.
 * setList replaces the whole list and redraws every row.
 */
package app.language.selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.LanguageItemBinding

import extensions.show
import language.Language
import language.LanguageUIData
import language.LanguageVariant

class LanguageListAdapter(
    private val onItemClick: (LanguageVariant) -> Unit,
    private val sharedPrefs: AppPreferences
) : RecyclerView.Adapter<LanguageViewHolder>() {
    /**
     * Replaced as a whole by setList; getItemCount and onBindViewHolder read it by position.
     */
    var items: MutableList<LanguageUIData> = arrayListOf()

    /** Shows these languages in place of the ones before. */
    fun setList(languages: List<LanguageUIData>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter.
        items = languages.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val size = items.count()
        val item = items[position]
        // The saved target is read from the preferences on every bind, so a changed selection
        // shows once rows are rebound, for example after setList.
        val variant = LessonTextHelper.getTargetLanguageVariant(holder.sharedPrefs)
        val language = LessonTextHelper.getTargetLanguage(holder.sharedPrefs)
        // For example, if the saved target language is Language.values()[0], the row for that
        // language is selected whatever variant is saved.
        if (item.language == Language.values()[0]) {
            holder.bind(
                item,
                language == Language.values()[0]
            )
        } else {
            // An item without a variant is never shown as selected
            holder.bind(item, item.languageVariant != null && item.languageVariant == variant)
        }

        holder.binding.slContainer.setOnClickListener(ItemClickListener(holder, item))
        // Example: with 5 items, only position 4 calls show() on its divider here.
        if (position == size - 1) {
            holder.binding.slDivider.show()
        }
        // A null resource id sets the text to null, leaving the label empty; the same applies to
        // the variant label below.
        holder.binding.slLangauge.text = item.languageRes?.let { holder.binding.root.context.getString(it) }
        holder.binding.slLanguageVariant.text = item.from?.let { holder.binding.root.context.getString(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LanguageItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
            ),
            onItemClick,
            sharedPrefs
        )
    }
}
