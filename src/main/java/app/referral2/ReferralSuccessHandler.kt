/*
 * Logs a successful referral-code response, including a null one; it changes no state.
 */
package app.referral2

import app.referral.ReferralResponse
import logging.AppLogger
import kotlin.jvm.internal.Lambda

object ReferralSuccessHandler : Lambda<Unit>(1), Function1<ReferralResponse?, Unit> {

    override fun invoke(response: ReferralResponse?) {
        AppLogger.log("checkReferralCode Success: ${response} ")
    }
}
