/*
 * State shared with AudioReadTask: a null audioRecord makes its reads do nothing, and buffer's
 * size caps each chunk, so the empty default sends nothing until it is resized.
 */
package audio

import android.media.AudioRecord
import java.util.concurrent.ScheduledExecutorService

/**
 * The microphone of a speech session: the recorder (mono 16-bit PCM at the first sample rate the device
 * supports), the buffer one read fills, and the thread that reads it.
 */
class AudioRecorder {
    var audioRecord: AudioRecord? = null
    var buffer: ByteArray = ByteArray(0)
    var executor: ScheduledExecutorService? = null

    companion object {
        /** The sample rates tried, best first. */
        val SAMPLE_RATES = intArrayOf(16000, 11025, 22050, 44100)
    }
}
