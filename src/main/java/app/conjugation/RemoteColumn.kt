package app.conjugation

/**
 * Rows keyed by string default to an empty HashMap, unlike the nullable list in ConjugationColumn.
 */
data class RemoteColumn(var can_toggle_character_set: Boolean = false,
                        var header: RemoteHeader? = null,
                        var rows: Map<String, RemoteRow>? = HashMap())
