/*
 * Mutable user record with a required uid and nullable display name and email, marked @Keep.
 */
package com.raltefen.kaizenlanguages.domain.models

import androidx.annotation.Keep

@Keep
data class SharedUserDTO(var uid: String,
                         var displayName: String?,
                         var email: String?)
