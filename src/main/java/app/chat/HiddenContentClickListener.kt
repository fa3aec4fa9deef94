/*
 * Called with the index of the tapped component, and shows that component's hidden text as a long
 * toast.
 */
package app.chat

import android.widget.Toast
import app.lesson2.Content
import app.model.KanaInputMode

/** A tapped hidden part of a grammar pattern: what it hides shows, in the learner's character set. */
class HiddenContentClickListener(
    private val item: Content,
    private val holder: RecyclerHolder,
    private val charSet: KanaInputMode?,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Null components, an index out of range, or a component with no hidden content all end
        // the call with nothing shown.
        val hidden = item.components?.getOrNull(index)?.hiddenContent ?: return
        // Only Japanese items follow the character set: ROMAJI, for example, shows the romaji
        // form, and no set at all shows the plain text.
        val text = if (item.target_language != "japanese") hidden.hiddenContentText else when (charSet) {
            KanaInputMode.ROMAJI -> hidden.hiddenContentRomaji
            KanaInputMode.MIXED -> hidden.hiddenContentMixed
            KanaInputMode.HIRAGANA_KATAKANA -> hidden.hiddenContentHiraganaKatakana
            null -> hidden.hiddenContentText
        }
        // A null text for the chosen form shows no toast.
        text?.let { Toast.makeText(holder.context, it, Toast.LENGTH_LONG).show() }
    }
}
