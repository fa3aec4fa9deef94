package ho

/** The app's logger (logging.AppLogger) under the name the files of this package use. */
typealias AppLogger = logging.AppLogger
