package app.text

import formatting.HtmlFormatter

/** The text with its HTML markup applied (see formatting.HtmlFormatter). */
fun String.formatHtml() = HtmlFormatter.fromHtml(this)
