/*
 * Posts sign-up success to the view model's status, then logs it.
 */
package app.signup

import app.model.Result
import logging.AppLogger

private class UserStatusSuccessHandler(
    private val viewModel: SignUpViewModel
) : () -> Unit {
    override fun invoke() {
        // postValue lets this run off the main thread.
        viewModel.statusEvents.postValue(Result.Success(true))
        AppLogger.info("fetchUserStatus Success")
    }
}
