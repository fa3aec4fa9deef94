package app.ui

/** The view model factory of the object graph, under the name some screens use. */
typealias Factory = app.di.ViewModelFactory
