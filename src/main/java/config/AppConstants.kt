package config

/** The exercise session's state under the name the completion screen imports. */
typealias AppConstants = app.constants.AppConstants
