package speech

/**
 * Lifecycle of a speech session; call stop before destroy.
 */
interface SpeechSession {
    fun setListener(listener: RecognitionListener?)

    fun start()

    fun stop()

    fun destroy()

    /** setListener, start and stop under the names the chat screen calls. */
    fun initialize(listener: RecognitionListener?) = setListener(listener)

    fun startListening() = start()

    fun stopListening() = stop()
}
