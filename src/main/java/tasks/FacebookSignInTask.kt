package tasks

import app.landing.signin.LandingViewModel
import com.facebook.AccessToken
import com.google.firebase.auth.FacebookAuthProvider
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * The Facebook login's access token signs in to Firebase; the signed-in user goes on as the user to
 * store, as Google's sign-in step hands it on.
 */
class FacebookSignInTask(private val token: AccessToken, private val viewModel: LandingViewModel) :
    SingleOnSubscribe<SharedUserDTO> {
    override fun subscribe(emitter: SingleEmitter<SharedUserDTO>) {
        viewModel.auth.signInWithCredential(FacebookAuthProvider.getCredential(token.token))
            .addOnSuccessListener {
                val user = viewModel.auth.currentUser ?: return@addOnSuccessListener emitter.onError(IllegalStateException("No user"))
                viewModel.sharedPrefs.putString("FIREBASE_USER_UID", user.uid)
                viewModel.analytics.aliasUser(user)
                emitter.onSuccess(SharedUserDTO(user.uid, user.displayName, user.email))
            }
            .addOnFailureListener { emitter.onError(it) }
    }
}
