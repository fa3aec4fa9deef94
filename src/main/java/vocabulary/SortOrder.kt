package vocabulary

/** The order of a list page (app.content.SortOrder) under the name the words screen uses. */
typealias SortOrder = app.content.SortOrder
