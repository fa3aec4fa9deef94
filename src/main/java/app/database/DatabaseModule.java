package app.database;

/** The app's database Dagger module, under the name that its providers take it by (it holds no state). */
public interface DatabaseModule {
}
