/*
 * Tracks one password-reset request: result turns Loading at once, then Success(true) when
 * FirebaseAuth's task succeeds, while a failure goes to CallbackDispatcher with this view model;
 * error exposes the same LiveData read-only.
 */
package passwordflow

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks2.CallbackDispatcher
import app.model.Result
import com.google.firebase.auth.FirebaseAuth

/** Sends FirebaseAuth's password-reset e-mail; the result (or why it failed) is posted to [error]. */
class PasswordResetViewModel(
    private val auth: FirebaseAuth,
    val resources: Resources,
) : ViewModel() {

    val result = MutableLiveData<Result<Boolean>>()
    val error: LiveData<Result<Boolean>> get() = result

    fun sendPasswordResetEmail(email: String) {
        // LiveData.value needs the main thread; the task's listeners, added without an executor,
        // also run there.
        result.value = Result.Loading()
        auth.sendPasswordResetEmail(email)
            .addOnSuccessListener { result.value = Result.Success(true) }
            .addOnFailureListener { CallbackDispatcher(this, 0).onFailure(it) }
    }
}
