package app.lesson.text

/** AppPreferences under the name some files use. */
typealias SharedPrefs = AppPreferences
