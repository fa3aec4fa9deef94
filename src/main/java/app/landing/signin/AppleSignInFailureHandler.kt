/*
 * Turns a failed Apple sign-in into a log line and a Result.Error, carrying the exception message,
 * posted to the view model's result.
 */
package app.landing.signin

import logging.AppLogger
import app.model.Result

class AppleSignInFailureHandler(
    private val viewModel: LandingViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.log("Apple Sign in Failed: ${error.message}")
        viewModel.mutableResult.postValue(Result.Error(error.message))
    }
}
