/*
 * Writing screen controller contract: the host binds steps, attaches one listener and sets the
 * speaker icon.
 */
package kana.writing

import app.kana2.KanaCharacter

interface KanaWritingMvc {
    fun attachListener(listener: KanaWritingListener)
    fun bindStep(step: KanaCharacter)
    fun showSpeakerOff()
    fun detach()
    fun showSpeakerOn()
    fun getTotalSteps(): Int
    fun getSessionId(): String
}
