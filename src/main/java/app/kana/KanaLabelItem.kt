/*
 * Lazy-list item that draws the kana type chooser for a fixed label and value. It skips when the
 * change bits under 0x51 equal 16 and the composer is skipping, and it passes only flags and 14
 * on.
 */
package app.kana

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit

class KanaLabelItem(
    private val label: String,
    private val value: Int,
    private val flags: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(items: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            KanaScreens.KanaTypeChooser(label, value, composer, flags and 14)
        }
    }
}
