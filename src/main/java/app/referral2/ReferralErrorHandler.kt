/*
 * Turns a failed referral-code request into a ReferralStateFailed posted to the view model, plus a
 * log line. For an HTTP failure it reads an error code from the JSON error body. Any other failure
 * is posted and logged with its own message.
 */
package app.referral2

import app.onboarding.ReferralStateFailed
import app.referral.ReferralError
import app.referral.ReferralResponse
import logging.AppLogger
import json.JsonBuilder
import retrofit2.HttpException
import kotlin.jvm.internal.Lambda

/**
 * Handles a failed referral-code check; every error updates the result.
 */
class ReferralErrorHandler(private val viewModel: ReferralViewModel) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        if (error is HttpException) {
            var referralError: ReferralError? = null
            try {
                // Parsing sits inside the try, so an unreadable or unexpected body is swallowed
                // and falls back to the default text below.
                val parser = JsonBuilder().build()
                referralError = error.response()?.errorBody()?.let {
                    parser.fromJson(it.string(), ReferralResponse::class.java).error
                }

            } catch (e: Exception) {
                // Do nothing
            }
            // Example: an HTTP error whose body is missing, fails to parse or has no error gives
            // "Unknown error" as the message.
            val errorString = referralError?.errorCode ?: "Unknown error"
            // postValue is used because this handler can run on the scheduler's background thread.
            viewModel.mutableResult.postValue(ReferralStateFailed(Throwable(errorString)))
            AppLogger.log("checkReferralCode Failed: $errorString ")
        } else {
            // Non-HTTP failures are logged and posted as a failed result.
            viewModel.mutableResult.postValue(ReferralStateFailed(error))
            AppLogger.log("checkReferralCode Failed: ${error.message} ")
        }
    }
}
