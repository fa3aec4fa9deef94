package app.formatting

/** formatting.HtmlFormatter under the name some files use. */
typealias HtmlFormatter = formatting.HtmlFormatter
