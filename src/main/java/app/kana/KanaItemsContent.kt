/*
 * Composes one exercise card per lazy-list index. It skips work when the composer is skipping and
 * the change bits show nothing new. Otherwise it draws the card for items[index] with the activity
 * and listener.
 */
package app.kana

import android.app.Activity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.writing.skill.SkillExercise

class KanaItemsContent(
    private val items: List<SkillExercise>,
    private val activity: Activity,
    private val listener: KanaSelectionListener?,
    private val flags: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Records whether the index changed when the caller left that undetermined.
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The flags are shifted three bits, masked with 896 and ORed with 72, so flags 16
            // gives 200.
            KanaScreens.ExerciseItemCard(this.items.get(index), activity, listener, composer, flags shl 3 and 896 or 72)
        }
    }
}
