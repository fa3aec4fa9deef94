/*
 * Handles a tap on a language row. The holder and item are fixed at construction, so this listener
 * always reports the item it was built with.
 */
package app.language.selection

import android.view.View
import language.LanguageUIData
import language.LanguageVariant

/** A tap on a language row: the row's variant (None for a language without variants) goes to the holder's listener. */
class ItemClickListener(
    private val holder: LanguageViewHolder,
    private val item: LanguageUIData
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener(item.languageVariant ?: LanguageVariant.None)
    }
}
