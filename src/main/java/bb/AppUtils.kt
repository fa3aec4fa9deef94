package bb

/** The app's helpers (utils.AppUtils) under the name some files use. */
typealias AppUtils = utils.AppUtils
