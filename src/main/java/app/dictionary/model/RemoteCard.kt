/*
 * Describes a card stored in Firebase Realtime Database: an id, content blocks, title, subtitle
 * and level.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

/**
 * The annotations sit on both getter and setter, so reads and writes both use the snake_case keys.
 */
data class RemoteCard(
    @get:PropertyName("card_id") @set:PropertyName("card_id") var cardId: String? = null,

    @get:PropertyName("content") @set:PropertyName("content") var content: List<RemoteContent>? = null,

    @get:PropertyName("subtitle") @set:PropertyName("subtitle") var subtitle: Subtitle? = null,

    @get:PropertyName("title") @set:PropertyName("title") var title: Title? = null,

    @get:PropertyName("level") @set:PropertyName("level") var level: String? = null
) {
    // The no-argument constructor starts with an empty card id rather than null
    constructor() : this("", null, null)
}
