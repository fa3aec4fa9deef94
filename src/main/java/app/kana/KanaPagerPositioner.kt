/*
 * A Runnable meant to be posted to the pager, so the page change waits until layout; it does
 * nothing for hiragana.
 */
package app.kana

import com.raltefen.kaizenlanguages.ui.selectkana.SelectKanaActivity

/**
 * Turns the kana picker's pager to the page of the kana type it was opened for, once the pager is
 * laid out. Hiragana is the first page, where the pager starts anyway.
 */
class KanaPagerPositioner(
    private val activity: SelectKanaActivity,
    private val position: Int,
    private val isHiragana: Boolean,
) : Runnable {
    override fun run() {
        // Passing false jumps straight to the page without a scroll animation, and a null pager
        // makes the call a no-op.
        if (!isHiragana) activity.pager?.setCurrentItem(position, false)
    }
}
