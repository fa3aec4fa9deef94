/*
 * Five closed outcomes of one check. Only ReferralStateFailed carries data, its Throwable, so a
 * when over them can be exhaustive.
 */
package app.onboarding

/** What the referral-code check reports to the referral step. */
sealed class ReferralState

object ReferralStateLoading : ReferralState()

object ReferralStateSuccess : ReferralState()

class ReferralStateFailed(val exception: Throwable) : ReferralState()

object ReferralStateAuth : ReferralState()

object ReferralStateUnknownCode : ReferralState()
