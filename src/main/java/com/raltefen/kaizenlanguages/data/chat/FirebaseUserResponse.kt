package com.raltefen.kaizenlanguages.data.chat

import androidx.annotation.Keep
import pc.h_2

@Keep
data class FirebaseUserResponse(
    @get:h_2("message_type") @set:h_2("message_type") var messageType: String = "",
    @get:h_2("response") @set:h_2("response") var response: UserResponse? = null
)
