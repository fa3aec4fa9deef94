package content

/** The order of a list page (app.content.SortOrder) under the name the grammar screen uses. */
typealias SortOrder = app.content.SortOrder
