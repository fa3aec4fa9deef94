/*
 * Maps one chat message record from Firebase Realtime Database onto Kotlin fields, binding each
 * property to a snake_case key for both reads and writes. Every field except timestamp is optional
 * or defaulted, so absent keys stay empty or null.
 */
package com.raltefen.kaizenlanguages.data.chat

import androidx.annotation.Keep
import app.dictionary.model.Instructions
import app.dictionary.model.Metadata
import app.dictionary.model.Nudge
import app.dictionary.model.Phrase
import app.dictionary.model.Response
import app.dictionary.model.Suggestions
import com.google.firebase.database.PropertyName

@Keep
data class FirebasePayload(
    @get:PropertyName("message_type") @set:PropertyName("message_type") var messageType: String = "",
    @get:PropertyName("response") @set:PropertyName("response") var response: List<Response>? = null,
    @get:PropertyName("instructions") @set:PropertyName("instructions") var instructions: Instructions? = null,
    @get:PropertyName("metadata") @set:PropertyName("metadata") var metadata: Metadata? = null,
    @get:PropertyName("nudge") @set:PropertyName("nudge") var nudge: Nudge? = null,
    @get:PropertyName("suggestion") @set:PropertyName("suggestion") var suggestions: Suggestions? = null,
    @get:PropertyName("cycler_views") @set:PropertyName("cycler_views") var cyclerViews: List<Phrase?>? = null,
    @get:PropertyName("timestamp") @set:PropertyName("timestamp") var timestamp: Long
) {
    /**
     * Firebase builds objects through a no-argument constructor, and timestamp has no default, so
     * this constructor supplies one, starting timestamp at 0.
     */
    constructor() : this("", null, null, null, null, null, null, 0L)
}
