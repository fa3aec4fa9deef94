/*
 * Describes a column from Firebase Realtime Database: optional header, optional rows, and a
 * character-set toggle flag that defaults to false.
 */
package app.dictionary.model

import com.google.firebase.database.PropertyName

data class RemoteColumn(
    @get:PropertyName("can_toggle_character_set") @set:PropertyName("can_toggle_character_set") var canToggleCharacterSet: Boolean = false,

    @get:PropertyName("header") @set:PropertyName("header") var header: RemoteHeader? = null,

    @get:PropertyName("rows") @set:PropertyName("rows") var rows: List<RemoteRow>? = null
)
