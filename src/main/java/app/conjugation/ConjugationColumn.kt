package app.conjugation

/**
 * Rows is null unless assigned, so callers must handle a missing list.
 */
data class ConjugationColumn(var can_toggle_character_set: Boolean = false,
                             var header: ConjugationHeader? = null,
                             var rows: List<ConjugationRow>? = null,)
