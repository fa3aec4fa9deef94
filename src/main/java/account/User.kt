package account

/** The signed-in user (app.user.SharedUser) under the name some screens use. */
typealias User = app.user.SharedUser
