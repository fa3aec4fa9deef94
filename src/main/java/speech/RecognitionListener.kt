/*
 * Receives partial and final text, errors and stop notices from a speech session.
 */
package speech

interface RecognitionListener {
    fun onFinalResult(text: String)

    fun onPartialResult(text: String)

    fun onError()

    fun onStopped()
}
