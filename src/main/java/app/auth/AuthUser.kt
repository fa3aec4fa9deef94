package app.auth

/** Firebase Authentication's user under the name the app's helpers take it by. */
typealias AuthUser = com.google.firebase.auth.FirebaseUser
