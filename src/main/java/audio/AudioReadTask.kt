/*
 * Each run reads once into AudioRecorder's shared buffer and sends a copy of the bytes read; no
 * recorder, zero bytes or a negative error code from read sends nothing.
 */
package audio

import com.google.protobuf.ByteString

/** One read of the microphone: what it recorded since the last read goes on as an audio chunk. */
class AudioReadTask(private val recorder: AudioRecorder, private val send: (ByteString) -> Unit) : Runnable {
    override fun run() {
        val record = recorder.audioRecord ?: return
        val read = record.read(recorder.buffer, 0, recorder.buffer.size)
        if (read > 0) {
            send(ByteString.copyFrom(recorder.buffer, 0, read))
        }
    }
}
