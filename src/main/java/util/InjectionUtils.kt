package util

/** The app's helpers (utils.AppUtils), here for the object graph, under the name some files use. */
typealias InjectionUtils = utils.AppUtils
