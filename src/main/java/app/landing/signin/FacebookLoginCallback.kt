/*
 * Reacts to the outcome of the Facebook login flow for the landing screen. Cancel and error only
 * record analytics, and the error also goes to the app log. Success starts a sign-in task with the
 * access token on the activity's view model, chains it into CallbackDispatcher, and posts Success
 * or Error to the view model's mutableResult. The subscription is added to the view model's
 * disposable.
 */
package app.landing.signin

import analytics.AnalyticsEvent

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import logging.AppLogger
import app.model.Result
import tasks.FacebookSignInTask

class FacebookLoginCallback(private val activity: LandingActivity) : FacebookCallback<LoginResult> {
    override fun onCancel() {
        activity.analytics.logEvent(AnalyticsEvent.didExitFacebookSignIn)
    }

    override fun onError(error: FacebookException) {
        activity.analytics.logEvent(AnalyticsEvent.facebookSignInError, logToMixpanelAsWell = false)
        AppLogger.logError(error, "Facebook Sign in :onError")
    }

    override fun onSuccess(result: LoginResult) {
        AppLogger.log("Facebook Sign in :Success")
        activity.analytics.logEvent(AnalyticsEvent.userSignedIn, trackMap = mapOf(Pair("method", "facebook")))
        activity.viewModel.apply {
            // Unlike signInWithGoogle, there is no subscribeOn here, so the task starts on the
            // thread that calls onSuccess; postValue lets either handler post from any thread.
            Single.create(FacebookSignInTask(result.accessToken, this))
                .flatMapCompletable(app.tasks.CallbackDispatcher(this, 8) as io.reactivex.functions.Function<Any, io.reactivex.Completable>)
                .subscribeBy(onError = {
                    AppLogger.log("Facebook Sign in Failed: ${it.message}")
                    mutableResult.postValue(Result.Error(it.message))
                }) {
                    AppLogger.log("Facebook Sign in Success")
                    mutableResult.postValue(Result.Success(true))
                }
                .addTo(disposable)
        }
        // This is sent right after the chain is subscribed, not from its completion handler, so it
        // is sent even when the chain later reports an error.
        activity.analytics.logEvent(AnalyticsEvent.facebookSignInSuccessful)
    }
}
