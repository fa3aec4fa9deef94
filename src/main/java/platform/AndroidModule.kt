package platform

/** The app's Android Dagger module (the application itself comes through app.di2.ApplicationHolder). */
class AndroidModule
