/*
 * AuthStateProvider maps a signed-in user, no user, or a failed read to these.
 */
package auth

/** Where the routing screen sends the user: into the app, to the intro, or nowhere (a toast). */
enum class AuthState {
    LOGGED_IN,
    LOGGED_OUT,
    FAILED,
}
