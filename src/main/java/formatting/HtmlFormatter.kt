/*
 * Parses HTML with Html.fromHtml in legacy mode, giving the result as a styled Spanned or as plain
 * text.
 */
package formatting

import android.text.Html
import android.text.Spanned

/** Text that carries HTML markup or entities, as the app shows it. */
object HtmlFormatter {
    /**
     * Legacy mode separates block elements such as p and div with blank lines.
     */
    @JvmStatic
    fun fromHtml(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    /** The plain text of [text], its markup and entities resolved. */
    @JvmStatic
    fun format(text: String): String = fromHtml(text).toString()
}

fun String.fromHtml(): Spanned = HtmlFormatter.fromHtml(this)
