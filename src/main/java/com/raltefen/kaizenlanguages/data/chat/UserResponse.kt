package com.raltefen.kaizenlanguages.data.chat

import androidx.annotation.Keep
import pc.h_2

@Keep
data class UserResponse(
    @get:h_2("text") @set:h_2("text") var text: String = "",
    @get:h_2("response_method") @set:h_2("response_method") var responseMethod: String = ""
)
