package app.dictionary.model

import serialization.PropertyKey

/**
 * Every field defaults to null, so a partial payload still builds a card; absent content means no
 * list at all, not an empty one.
 */
data class RemoteCard(
    @get:PropertyKey("card_id") @set:PropertyKey("card_id") var cardId: String? = null,

    @get:PropertyKey("content") @set:PropertyKey("content") var content: List<RemoteContent>? = null,

    @get:PropertyKey("subtitle") @set:PropertyKey("subtitle") var subtitle: Subtitle? = null,

    @get:PropertyKey("title") @set:PropertyKey("title") var title: Title? = null,

    @get:PropertyKey("level") @set:PropertyKey("level") var level: String? = null
) {
    // The no-argument constructor starts with an empty card id rather than null
    constructor() : this("", null, null)
}
