package app.auth4

import android.content.Context
import api.OnboardingApi
import app.exercise.SessionCallbacks
import app.lesson.text.AppPreferences
import app.referral.ReferralResponse
import app.tasks.LoginStateMapper
import app.tasks.UserResponseMapper
import app.callbacks2.MultiStepCallback
import com.google.firebase.auth.FirebaseAuth
import observers.ReferralStateObserver
import reactive.Single
import singles.MappedSingle
import singles.SourceSingle
import sources.EmailCheckSource

class AuthRepositoryImpl(
    private val api: OnboardingApi,
    private val auth: FirebaseAuth,
    private val context: Context,
    private val sharedPrefs: AppPreferences
) : AuthRepository {

    /**
     * Each call builds a new chain. The source result is converted into a ReferralResponse by
     * UserResponseMapper.
     */
    override fun observeUser(userId: String?): Single<ReferralResponse> =
        MappedSingle(SourceSingle(MultiStepCallback(this, userId, 3)), UserResponseMapper(this, 3))

    /**
     * The boolean from SessionCallbacks is then handed to LoginStateMapper.
     */
    override fun observeLoggedIn(): Single<Boolean> =
        SourceSingle<Boolean>(SessionCallbacks(this, 3)).then(LoginStateMapper(this, 4))

    /**
     * The email is passed through unchanged, including null.
     */
    override fun isEmailRegistered(email: String?): Single<Boolean> =
        MappedSingle(SourceSingle(EmailCheckSource(this, email)), ReferralStateObserver(this, 1))

    /** The consent request is built with a fresh ID token (SessionCallbacks), then posted (CallbackDispatcher kind 4). */
    override fun sendMailConsent(): Single<Boolean> =
        SourceSingle<Any>(SessionCallbacks(this, 0)).flatMap(app.tasks.CallbackDispatcher(this, 4))
}
