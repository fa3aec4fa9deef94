/*
 * Sealed hierarchy of four lookup outcomes, so a when over LookupResult can be exhaustive without
 * an else; each variant carries a nullable activeCharSet and a target language string.
 */
package app.content

sealed class LookupResult {
    data class TitleResult(
        val title: Int,
        val activeCharSet: Int?,
        val currentTargetLanguage: String
    ) : LookupResult()

    /**
     * All three payload fields default to null, so callers must pass only the two shared fields.
     */
    data class DefinitionResult(
        val type: String? = null,
        val item: ItemDto? = null,
        val index: Int? = null,
        val activeCharSet: Int?,
        val currentTargetLanguage: String
    ) : LookupResult()

    data class ExampleResult(
        val exampleDto: ExampleDto?,
        val activeCharSet: Int?,
        val currentTargetLanguage: String
    ) : LookupResult()

    data class ConjugationResult(
        val conjugation: ConjugationDto?,
        val activeCharSet: Int?,
        val currentTargetLanguage: String
    ) : LookupResult()
}
