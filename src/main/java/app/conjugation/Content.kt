package app.conjugation

/**
 * correct_answers is the only non-null field; dictionary and explanation default to null and are
 * mutable.
 */
data class Content(
    val audio: String?,
    val audio_slow: String?,
    val translation: Translation?,
    val complete_sentence_components: List<CompleteSentenceComponent>?,
    val options: List<AnswerOption>?,
    val correct_answers: List<Answer>,
    var dictionary: WordDictionary? = null,
    var explanation: RemoteExplanation? = null
)
