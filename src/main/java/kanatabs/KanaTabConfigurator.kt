/*
 * A TabLayoutMediator callback that sets each tab's text from the kana list entry at the same
 * position.
 */
package kanatabs

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.raltefen.kaizenlanguages.R

/**
 * Names the kana picker's tabs after the kana type of each page. kind is the case of the merged tab
 * strategy this stands for; the kana tabs are case 3.
 */
class KanaTabConfigurator(
    private val kanaList: List<String>,
    private val activity: Activity,
    private val kind: Int,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only "hiragana" and "katakana" get localized titles, and any other entry is shown as its
        // own text. position must be below kanaList.size, or this throws
        // IndexOutOfBoundsException, so the list must match the pager's pages.
        tab.text = when (kanaList[position]) {
            "hiragana" -> activity.getString(R.string.select_kana_hiragana_title)
            "katakana" -> activity.getString(R.string.select_kana_katakana_title)
            else -> kanaList[position]
        }
    }
}
