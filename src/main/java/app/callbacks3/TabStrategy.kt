/*
 * A shared tab strategy whose callback leaves every tab exactly as TabLayoutMediator created it.
 */
package app.callbacks3

import com.google.android.material.tabs.TabLayoutMediator

/** How the go-ad-free pager's tabs look: one plain dot per page, with no text. */
object TabStrategy {
    @JvmField
    val DEFAULT = TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
}
