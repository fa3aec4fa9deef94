package media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import app.model.Screen

class AudioPlayer(
  val context: Context
) : MediaPlayer.OnCompletionListener,
  MediaPlayer.OnPreparedListener,
  MediaPlayer.OnErrorListener {

  // MARK: - Properties
  var player: MediaPlayer? = null
  @JvmField var listener: Listener? = null
  var completionListener: CompletionListener? = null
  /** Told when what was loaded for it is prepared, has played to the end, or failed. */
  var callback: Callback? = null
  var errorListener: Callback? = null

  var playbackListener: Listener?
    get() = listener
    set(value) {
      listener = value
    }

  var focusController: AudioFocusController? = null

  val audioAttributes = AudioAttributes.Builder()
    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
    .setUsage(AudioAttributes.USAGE_MEDIA)
    .build()

  // MARK: - Public API
  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  fun setScreen(name: Screen) = setupAudioFocus(name)

  /** Readies the player for [screen] (its audio focus); nothing plays yet. */
  fun play(screen: Screen) = setupAudioFocus(screen)

  /** Sets the callback for what is loaded next. */
  fun play(callback: Callback) {
    this.callback = callback
  }

  fun load(path: String) = play(path)

  fun setupAudioFocus(screen: Screen) {
    focusController = AudioFocusController(context, audioAttributes, screen)
  }

  fun play(path: String) {
    if (player == null) {
      player = MediaPlayer()
      player?.setAudioAttributes(audioAttributes)
    }

    player?.let { mp ->
      try {
        // setDataSource needs the idle state. A playing player is stopped first, and every player
        // is reset before setDataSource.
        if (mp.isPlaying) {
          mp.stop()
        }
        mp.reset()
        mp.setDataSource(path)
        mp.prepareAsync()
        mp.setOnPreparedListener(this)
        mp.setOnCompletionListener(this)
        mp.setOnErrorListener(this)
      } catch (exception: Exception) {
        ho.a_2.a(" MediaPlayer Exception %s", exception.message)
        callback?.onError()
        errorListener?.onError()
      }
    }
  }

  fun stop() {
    player?.apply {
      stop()
      reset()
      release()
    }
    focusController?.abandonFocus()
    // Cleared so the next play builds a new MediaPlayer instead of reusing a released one.
    player = null
    listener?.onPlaybackStopped()
    resetSpeaker()
  }

  private fun resetSpeaker() {
    listener?.resetCurrentSpeakerIcon()
    listener?.resetSpeakerIcon()
    listener?.stopAudioAnimations()
  }

  // MARK: - MediaPlayer.OnCompletionListener
  override fun onCompletion(mp: MediaPlayer?) {
    mp?.reset()
    mp?.release()
    // Same rule as stop: a released player must not be reused.
    player = null
    listener?.onPlaybackEnded()
    listener?.onCompletion()
    resetSpeaker()
    focusController?.abandonFocus()
    completionListener?.onCompleted()
    callback?.onComplete()
    callback?.onCompleted()
  }

  // MARK: - MediaPlayer.OnErrorListener
  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    when (what) {
      MediaPlayer.MEDIA_ERROR_UNKNOWN -> mp?.reset()
      MediaPlayer.MEDIA_ERROR_SERVER_DIED -> mp?.reset()
    }
    ho.a_2.a("onPlayAudioError  what: $what extra: $extra")
    callback?.onError()
    errorListener?.onError()
    // Returning true marks the error as handled, so onCompletion is not called and focus is not
    // abandoned here.
    return true
  }

  // MARK: - MediaPlayer.OnPreparedListener
  override fun onPrepared(mp: MediaPlayer?) {
    mp ?: return
    // Without setupAudioFocus the result is null and the player is never started.
    val result = focusController?.let { focus ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val request = AudioFocusRequest.Builder(focus.focusGain)
          .setAudioAttributes(focus.attributes)
          .setAcceptsDelayedFocusGain(true)
          .setOnAudioFocusChangeListener(focus)
          .build()
        // Kept so abandonFocus passes the same request object.
        focus.focusRequest = request
        request.let { focus.audioManager?.requestAudioFocus(it) }
      } else {
        ho.a_2.a("requestAudioFocus Version Lower < 26")
        focus.audioManager?.requestAudioFocus(
          focus,
          AudioManager.STREAM_MUSIC,
          focus.focusGain
        )
      }
    }

    // A delayed or refused focus result leaves the prepared player unstarted.
    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      listener?.onPlaybackStarted()
      mp.start()
      listener?.onPrepared()
      callback?.onPrepared()
    }
  }

  // MARK: - Listener Interfaces
  /** Playback events; a listener overrides the ones it needs. */
  interface Listener {
    fun onPlaybackStarted() {}
    fun onPlaybackEnded() {}
    fun onPlaybackStopped() {}
    fun onPrepared() {}
    fun onCompletion() {}
    fun resetCurrentSpeakerIcon() {}
    fun resetSpeakerIcon() {}
    fun stopAudioAnimations() {}
  }

  interface PlaybackListener : Listener

  /** What became of the audio loaded for it; a callback overrides the events it needs. */
  interface Callback {
    fun onPrepared() {}
    fun onComplete() {}
    fun onCompleted() {}
    fun onError() {}
  }

  interface CompletionListener {
    fun onCompleted()
  }
}
