/*
 * Holds a referral error message and code, both optional and mapped by Gson.
 */
package app.referral

import com.google.gson.annotations.SerializedName

data class ReferralError(
    @SerializedName("error_message")
    val errorMessage: String? = null,

    @SerializedName("error_code")
    val errorCode: String? = null
)
