package speech

/**
 * Lifecycle of a speech session; call stop before destroy.
 */
interface SpeechSession {
    fun setListener(listener: RecognitionListener?)

    fun start()

    fun stop()

    fun destroy()
}
