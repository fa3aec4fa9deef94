package helpers

/** The app's helpers (utils.AppUtils) under the name some files use. */
typealias ContextUtils = utils.AppUtils
