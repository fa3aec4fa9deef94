package constants

/** The exercise session's state under the name the session view model imports. */
typealias AppConstants = app.constants.AppConstants
