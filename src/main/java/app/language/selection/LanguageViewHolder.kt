/*
 * Draws one language row: the flag and both labels switch between a selected and a default look.
 * The click callback and the preferences are kept here for the adapter to use.
 */
package app.language.selection

import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.lesson.text.AppPreferences

import com.raltefen.kaizenlanguages.R
import com.raltefen.kaizenlanguages.databinding.LanguageItemBinding

import language.LanguageUIData
import language.LanguageVariant

class LanguageViewHolder(
    internal val binding: LanguageItemBinding,
    val listener: (LanguageVariant) -> Unit,
    val sharedPrefs: AppPreferences
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Selected labels are bold at 20 sp; others are semi-bold at 18 sp.
     */
    fun setLabelStyle(view: TextView, selected: Boolean) {
        if (selected) {
            view.typeface = ResourcesCompat.getFont(binding.root.context, R.font.assistant_bold)
            view.textSize = 20f
        } else {
            view.typeface = ResourcesCompat.getFont(binding.root.context, R.font.assistant_semi_bold)
            view.textSize = 18f
        }
    }

    fun bind(item: LanguageUIData, selected: Boolean) {
        item.run {
            // selectedFlag!! runs before takeIf, so selectedFlag must be non-null even for
            // unselected rows; takeIf then yields it only when selected, and otherwise defaultFlag
            // is used.
            binding.slFlag.setImageResource(selectedFlag!!.takeIf { selected } ?: defaultFlag)
            setLabelStyle(binding.slLangauge, selected)
            setLabelStyle(binding.slLanguageVariant, selected)
        }
    }
}
