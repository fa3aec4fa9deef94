package ads

/** The app's network Dagger module: its api providers take it under three names. */
class NetworkModule : app.network.ApiModule, wm.w_2, module.NetworkModule
