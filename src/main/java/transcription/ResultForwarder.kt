/*
 * Relays each transcribed string to the client's callback as a result.
 */
package transcription

class ResultForwarder(
    private val client: TranscriptionClient
) : (String) -> Unit {
    override fun invoke(result: String) {
        client.callback.onResult(result)
    }
}
