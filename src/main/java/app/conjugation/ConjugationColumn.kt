/*
 * One table column with an optional header and a list of rows; the character-set toggle flag
 * defaults to false.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class ConjugationColumn(@SerializedName("can_toggle_character_set") var canToggleCharacterSet: Boolean = false,
                             var header: ConjugationHeader? = null,
                             var rows: List<ConjugationRow>? = null,)
