/*
 * Groups onboarding calls. Questionnaire answers and mailing-list consent are posted with only the
 * raw Response kept, while a referral code check returns a parsed ReferralResponse.
 */
package api

import app.referral.ReferralBody
import app.referral.ReferralResponse
import onboarding.MailingListConsentBody
import onboarding.QuestionnaireBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ll.Single

interface OnboardingApi {

    @POST("marketing/onboarding")
    fun sendQuestionnaireResponses(@Body body: QuestionnaireBody): Single<Response<Void>>

    @POST("referrals")
    fun checkReferralCode(@Body referralBody: ReferralBody): Single<ReferralResponse>

    @POST("consents/mailing-list")
    fun requestMailConsent(@Body mailingListConsentBody: MailingListConsentBody): Single<Response<Void>>
}
