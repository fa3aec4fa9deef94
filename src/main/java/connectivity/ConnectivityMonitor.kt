package connectivity

/** The network monitor (app.lesson.text.NetworkMonitor) under the name the session screen uses. */
typealias ConnectivityMonitor = app.lesson.text.NetworkMonitor
