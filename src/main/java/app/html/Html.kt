package app.html

import formatting.HtmlFormatter

/** The text with its HTML markup applied (see formatting.HtmlFormatter). */
fun String.fromHtml() = HtmlFormatter.fromHtml(this)
