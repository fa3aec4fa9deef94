/*
 * Serves a fixed set of fragments to a ViewPager2, with position n getting the nth fragment.
 */
package kanapager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The kana picker's pages: one fragment per kana type, in the order given. */
class KanaPagerAdapter(activity: FragmentActivity, private vararg val pages: Fragment) : FragmentStateAdapter(activity) {

    override fun getItemCount() = pages.size

    /**
     * Returns the instance it was given rather than a new one, so each position always maps to the
     * same fragment.
     */
    override fun createFragment(position: Int) = pages[position]
}
