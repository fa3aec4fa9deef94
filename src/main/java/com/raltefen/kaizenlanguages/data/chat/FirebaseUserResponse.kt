/*
 * Chat message record for Firebase that pairs a message_type key with a nested UserResponse.
 */
package com.raltefen.kaizenlanguages.data.chat

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

@Keep
data class FirebaseUserResponse(
    @get:PropertyName("message_type") @set:PropertyName("message_type") var messageType: String = "",
    @get:PropertyName("response") @set:PropertyName("response") var response: UserResponse? = null
)
