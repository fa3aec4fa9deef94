/*
 * Holds what is needed to request and abandon audio focus for one screen. AudioPlayer builds the
 * request from focusGain and attributes and stores it in focusRequest, which abandonFocus needs
 * from API 26 on.
 */
package media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.model.Screen

class AudioFocusController(
  context: Context,
  val attributes: AudioAttributes,
  kind: Screen
) : AudioManager.OnAudioFocusChangeListener {
  var focusRequest: AudioFocusRequest? = null
  val audioManager: AudioManager?
  val focusGain: Int

  init {
    this.audioManager = ContextCompat.getSystemService(context, AudioManager::class.java)
    // Transient focus for chat, transient focus that lets others duck otherwise
    this.focusGain = if (kind === Screen.Chat) 2 else 3
  }

  /**
   * From API 26 on, nothing is abandoned until a request has been stored; before that, this
   * listener identifies the focus holder.
   */
  fun abandonFocus() {
    if (Build.VERSION.SDK_INT >= 26) {
      val request = focusRequest ?: return
      audioManager?.abandonAudioFocusRequest(request)
    } else {
      audioManager?.abandonAudioFocus(this)
    }
  }

  override fun onAudioFocusChange(focusChange: Int) {
    ho.a_2.a("AudioFocus has changed%s", focusChange)
  }
}
