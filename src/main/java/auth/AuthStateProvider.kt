package auth

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Observable

/** The auth state the routing screen waits for, read from FirebaseAuth's signed-in user. */
class AuthStateProvider(private val auth: FirebaseAuth) {

    /** Each subscriber gets the state at the time it subscribes; a failed read gives FAILED. */
    fun observeAuthState(): Observable<AuthState> =
        Observable.fromCallable { if (auth.currentUser != null) AuthState.LOGGED_IN else AuthState.LOGGED_OUT }
            .onErrorReturnItem(AuthState.FAILED)
}
