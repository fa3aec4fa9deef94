package logging

/** A debug message to the app's logger, for code that logs without naming it. */
fun log(message: String?, vararg args: Any?) = AppLogger.log(message, *args)
