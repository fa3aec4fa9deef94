package app.di2

/** The app's Dagger module under the name that RaltefenApplication builds it by: the holder of the application. */
typealias AppModule = ApplicationHolder
