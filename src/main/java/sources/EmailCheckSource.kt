/*
 * Runs on each subscription: reads FirebaseAuth's current user, blocks for a fresh ID token, then
 * emits one QuestionnaireBody.
 */
package sources

import app.auth4.AuthRepositoryImpl
import app.lesson.text.LessonTextHelper
import com.google.android.gms.tasks.Tasks
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import onboarding.QuestionnaireBody

/**
 * Builds the questionnaire answer's body for the signed-in user: a fresh ID token (waited for on
 * the subscribing thread), the answer and this device's id. With no user or no token it fails.
 */
class EmailCheckSource(private val repository: AuthRepositoryImpl, private val response: String?) :
    SingleOnSubscribe<QuestionnaireBody> {
    override fun subscribe(emitter: SingleEmitter<QuestionnaireBody>) {
        val user = repository.auth.currentUser
        if (user == null) {
            // tryOnError drops the error if the subscriber is gone; return keeps onSuccess from
            // following.
            emitter.tryOnError(Throwable(" sendQuestionnaireResponses Failed:  Firebase User is null"))
            return
        }
        // getIdToken(true) forces a server refresh; await throws on the main thread, and a failed
        // task's ExecutionException becomes the Single's error.
        val token = Tasks.await(user.getIdToken(true)).token
        if (token == null) {
            emitter.tryOnError(Throwable(" sendQuestionnaireResponses Failed:  Firebase id token is null"))
            return
        }
        val deviceId = LessonTextHelper.helpers.getOrCreateUserId(repository.sharedPrefs)
        // A null response is sent as an empty string.
        emitter.onSuccess(QuestionnaireBody(token, response.orEmpty(), deviceId, "2.7.0", "android"))
    }
}
