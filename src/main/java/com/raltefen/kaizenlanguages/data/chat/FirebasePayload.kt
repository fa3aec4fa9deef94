package com.raltefen.kaizenlanguages.data.chat

import androidx.annotation.Keep
import app.dictionary.model.Instructions
import app.dictionary.model.Metadata
import app.dictionary.model.Nudge
import app.dictionary.model.Phrase
import app.dictionary.model.Response
import app.dictionary.model.Suggestions
import pc.h_2

@Keep
data class FirebasePayload(
    @get:h_2("message_type") @set:h_2("message_type") var messageType: String = "",
    @get:h_2("response") @set:h_2("response") var response: List<Response>? = null,
    @get:h_2("instructions") @set:h_2("instructions") var instructions: Instructions? = null,
    @get:h_2("metadata") @set:h_2("metadata") var metadata: Metadata? = null,
    @get:h_2("nudge") @set:h_2("nudge") var nudge: Nudge? = null,
    @get:h_2("suggestion") @set:h_2("suggestion") var suggestions: Suggestions? = null,
    @get:h_2("cycler_views") @set:h_2("cycler_views") var cyclerViews: List<Phrase?>? = null,
    @get:h_2("timestamp") @set:h_2("timestamp") var timestamp: Long
) {
    /**
     * timestamp has no default, so this explicit no-argument constructor is needed. It sets empty
     * text, nulls and 0L.
     */
    constructor() : this("", null, null, null, null, null, null, 0L)
}
