package app.signup

import app.model.Result
import logging.AppLogger
import network.errorDescription
import retrofit2.HttpException

private class UserStatusErrorHandler(
    private val viewModel: SignUpViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only HTTP failures are described in the log; every failure posts the error.
        if (error is HttpException) {
            AppLogger.info(" fetchUserStatus Failed: ${errorDescription(error)}")
        }
        viewModel.statusEvents.postValue(Result.Error("Sign up failed please try again"))
    }
}
