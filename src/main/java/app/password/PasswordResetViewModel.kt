package app.password

/** The password-reset view model under the name the callbacks import. */
typealias PasswordResetViewModel = passwordflow.PasswordResetViewModel
