/*
 * Holds one inflated support-language row with its click callback and preferences, and styles that
 * row's label as selected or unselected.
 */
package app.support

import androidx.core.content.res.ResourcesCompat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lesson.text.AppPreferences
import app.payment.SupportLanguageItemBinding
import com.raltefen.kaizenlanguages.R
import language.LocaleTag

class SupportLanguageViewHolder(
    val binding: SupportLanguageItemBinding,
    @JvmField
    val listener: Function1<LocaleTag, Unit>,
    val sharedPrefs: AppPreferences,
) : RecyclerView.ViewHolder(
    binding.root
) {
    /**
     * Selected text uses assistant_bold at 20, and unselected text uses assistant_semi_bold at 18.
     * The textSize setter takes scaled-pixel units.
     */
    internal fun applyTextStyle(textView: TextView, isSelected: Boolean) {
        with(textView) {
            val context = binding.root.context
            if (isSelected) {
                typeface = ResourcesCompat.getFont(context, R.font.assistant_bold)
                textSize = 20f
            } else {
                typeface = ResourcesCompat.getFont(context, R.font.assistant_semi_bold)
                textSize = 18f
            }
        }
    }

    companion object {
        /**
         * Equals RecyclerView's default view type 0, which SupportLanguageAdapter leaves in place.
         */
        const val VIEW_TYPE = 0
    }
}
