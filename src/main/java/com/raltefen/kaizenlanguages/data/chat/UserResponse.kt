/*
 * Reply text and response_method for Firebase; both default to empty, so a no-argument constructor
 * exists.
 */
package com.raltefen.kaizenlanguages.data.chat

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

@Keep
data class UserResponse(
    @get:PropertyName("text") @set:PropertyName("text") var text: String = "",
    @get:PropertyName("response_method") @set:PropertyName("response_method") var responseMethod: String = ""
)
