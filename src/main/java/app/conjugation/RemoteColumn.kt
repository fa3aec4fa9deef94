/*
 * A column as received remotely, whose rows come as a map keyed by string rather than as a list.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class RemoteColumn(@SerializedName("can_toggle_character_set") var canToggleCharacterSet: Boolean = false,
                        var header: RemoteHeader? = null,
                        var rows: Map<String, RemoteRow>? = HashMap())
