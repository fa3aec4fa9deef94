/*
 * Receives transcription output: text through onResult, failures through onError.
 */
package transcription

interface TranscriptionCallback {
    fun onResult(result: String)
    fun onError(exception: Throwable)
}
