package data

/** The app's database Dagger module: its database providers take it under three names. */
class DataModule : app.database.DatabaseModule, app.ui.DatabaseModule, b2.e_2
