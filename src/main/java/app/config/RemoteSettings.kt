package app.config

/** The app's remote settings (pk.RaltefenRemoteSettings) under the name the files of this package use. */
typealias RemoteSettings = pk.RaltefenRemoteSettings
