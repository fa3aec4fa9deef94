package app.ui.widgets

/** The system-bar insets listener (extensions.InsetsUtils) under the name the screens use. */
typealias WindowInsetsListener = extensions.InsetsUtils
