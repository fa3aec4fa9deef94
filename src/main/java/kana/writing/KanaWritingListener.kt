/*
 * Callbacks the writing screen controller uses to report session events to its host.
 */
package kana.writing

interface KanaWritingListener {
    fun onFinished()
    fun onExit()
    fun onRestartRequested()
    fun setInputEnabled(enabled: Boolean = false)
    fun onStepCompleted()
    fun onStepChanged(audioFile: Int?)
}
