/*
 * Bundles the drawable ids, score text and streak text that a header shows.
 */
package app.languages

import androidx.annotation.DrawableRes

data class HeaderUiData(
        @DrawableRes val language: Int,
        @DrawableRes val flag: Int,
        val scoreValue: String,
        val streakValue: String)
