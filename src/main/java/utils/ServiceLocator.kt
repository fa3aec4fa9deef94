package utils

/** The app's helpers (AppUtils) under the name some screens use. */
typealias ServiceLocator = AppUtils
