/*
 * One locale's table: a title plus its ordered columns, both nullable.
 */
package app.conjugation

data class ConjugationData(var title: ConjugationTitle? = null,
                           var columns: List<ConjugationColumn>? = null,)
