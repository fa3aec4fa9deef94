/*
 * Marks a finished Apple sign-in by logging it and posting Result.Success(true) to the view
 * model's result.
 */
package app.landing.signin

import logging.AppLogger
import app.model.Result

class AppleSignInSuccessHandler(
    private val viewModel: LandingViewModel
) : () -> Unit {
    override fun invoke() {
        AppLogger.log("Apple Sign in Success")
        viewModel.mutableResult.postValue(Result.Success(true))
    }
}
