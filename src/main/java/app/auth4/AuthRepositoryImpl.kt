package app.auth4

import android.content.Context
import api.OnboardingApi
import app.exercise.SessionCallbacks
import app.lesson.text.AppPreferences
import app.referral.ReferralResponse
import app.tasks.CallbackDispatcher
import app.tasks.LiveDataObserver2
import o7.n_2
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import com.google.firebase.auth.FirebaseAuth
import app.network.util.ReferralStateObserver
import reactive.Single
import xl.a_2 as SourceSingle
import sources.EmailCheckSource

class AuthRepositoryImpl(
    @JvmField val api: OnboardingApi,
    @JvmField val auth: FirebaseAuth,
    private val context: Context,
    @JvmField val sharedPrefs: AppPreferences
) : AuthRepository {

    /**
     * Each call builds a new chain. The source result is converted into a ReferralResponse by
     * the referral check (LiveDataObserver2 kind 3).
     */
    override fun observeUser(userId: String?): Single<ReferralResponse> =
        Single(SourceSingle(n_2(this, userId, 3) as SingleOnSubscribe<Any>)
            .flatMap(LiveDataObserver2(this, 3) as Function<Any, SingleSource<ReferralResponse>>))

    /** Whether a user is signed in, read from Firebase Auth when subscribed. */
    override fun observeLoggedIn(): Single<Boolean> =
        Single(io.reactivex.Single.fromCallable { auth.currentUser != null })

    /**
     * The email is passed through unchanged, including null.
     */
    override fun isEmailRegistered(email: String?): Single<Boolean> =
        Single(SourceSingle(EmailCheckSource(this, email))
            .flatMap(ReferralStateObserver(this, 1) as Function<Any, SingleSource<Boolean>>))

    /** The consent request is built with a fresh ID token (SessionCallbacks), then posted (CallbackDispatcher kind 4). */
    override fun sendMailConsent(): Single<Boolean> =
        Single(SourceSingle(SessionCallbacks(this, 0) as SingleOnSubscribe<Any>)
            .flatMap(CallbackDispatcher(this, 4) as Function<Any, SingleSource<Boolean>>))
}
