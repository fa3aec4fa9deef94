package views

/** The app's view helpers (extensions.ViewExtensions) under the name the files of this package use. */
typealias ViewExtensions = extensions.ViewExtensions
