package core

/** The app's preferences (app.lesson.text.AppPreferences) under the name some files use. */
typealias PrefsStore = app.lesson.text.AppPreferences
