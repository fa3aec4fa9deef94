/*
 * Holds a referral response status and optional nested error, mapped by Gson.
 */
package app.referral

import com.google.gson.annotations.SerializedName

data class ReferralResponse(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("error")
    val error: ReferralError? = null
)
