package dimodule

/** The provider of FirebaseAuth under the name the main screen uses. */
typealias FirebaseAuthFactory = app.di2.AuthProvider
