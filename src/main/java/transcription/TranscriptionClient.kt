package transcription

import android.content.Context
import app.lesson.text.AppPreferences
import com.raltefen.kaizenlanguages.AudioStream
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.disposables.Disposable
import logging.AppLogger
import java.util.concurrent.TimeUnit

class TranscriptionClient (
    val callback: TranscriptionCallback,
    val context: Context,
    val sharedPrefs: AppPreferences
    ) {

    var channel: ManagedChannel? = null
    var requestObserver: StreamObserver<AudioStream>? = null
    var disposable: Disposable? = null

    /** The preferences, under the name the stream task reads them by. */
    val preferences: AppPreferences get() = sharedPrefs
    /**
     * Measured in seconds, the unit awaitTermination uses in shutdownChannel.
     */
    @JvmField val shutdownTimeout: Long = 3

    fun shutdownChannel() {
        // Skips the call when there is no channel or it is already shut down, so calling this
        // twice is harmless.
        if (channel != null && !channel!!.isShutdown) {
            try {
                // Blocks the calling thread for up to shutdownTimeout seconds while the channel
                // finishes.
                channel?.shutdown()?.awaitTermination(shutdownTimeout, TimeUnit.SECONDS)
                channel = null
            } catch (exc: Exception) {
                // After a failure channel is not set to null, so a later call may try again.
                AppLogger.error("GRPC Failed to shutdown channel")
            }
        }
    }

    /** Drops the open request stream and shuts the channel down; the next chunk opens both anew. */
    fun resetResources() {
        requestObserver = null
        shutdownChannel()
    }
}
