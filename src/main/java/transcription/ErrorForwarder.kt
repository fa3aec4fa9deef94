/*
 * Relays any stream error to the client's transcription callback unchanged.
 */
package transcription

class ErrorForwarder(
    private val client: TranscriptionClient
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        client.callback.onError(exception)
    }
}
