package app.dictionary.model

import serialization.PropertyKey

/**
 * Toggling the character set stays off unless the payload sets it; header and rows stay null when
 * absent.
 */
data class RemoteColumn(
    @get:PropertyKey("can_toggle_character_set") @set:PropertyKey("can_toggle_character_set") var canToggleCharacterSet: Boolean = false,

    @get:PropertyKey("header") @set:PropertyKey("header") var header: RemoteHeader? = null,

    @get:PropertyKey("rows") @set:PropertyKey("rows") var rows: List<RemoteRow>? = null
)
