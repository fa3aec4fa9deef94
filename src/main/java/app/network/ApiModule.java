package app.network;

/** The app's network Dagger module, under the name that its providers take it by (it holds no state). */
public interface ApiModule {
}
