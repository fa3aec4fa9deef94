package core

/** The app's helpers (utils.AppUtils) under the name some files use. */
typealias ServiceLocator = utils.AppUtils
