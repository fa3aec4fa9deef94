package app.auth4

import app.referral.ReferralResponse
import reactive.Single

interface AuthRepository {
    /**
     * A null userId or email is accepted at this level and passed on to the implementation.
     */
    fun observeUser(userId: String?): Single<ReferralResponse>

    fun observeLoggedIn(): Single<Boolean>

    fun isEmailRegistered(email: String?): Single<Boolean>

    /** Sends the signed-in user's consent to marketing e-mails. */
    fun sendMailConsent(): Single<Boolean>
}
