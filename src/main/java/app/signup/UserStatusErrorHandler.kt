package app.signup

import app.model.Result
import logging.AppLogger
import network.errorDescription
import retrofit2.HttpException

private class UserStatusErrorHandler(
    private val viewModel: SignUpViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Only HTTP failures post an error; any other throwable is dropped, so observers get no
        // event.
        if (error is HttpException) {
            AppLogger.info(" fetchUserStatus Failed: ${errorDescription(error)}")
            viewModel.statusEvents.postValue(Result.Error("Sign up failed please try again"))
        }
    }
}
