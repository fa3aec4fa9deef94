/*
 * Runs one speech-recognition session. start creates three countdown timers, opens a microphone
 * AudioRecord and schedules a read task that hands audio chunks to sendAudioFunc, which streams
 * them through retrying RxJava calls on streamClient. Each result arrives in onResult, which
 * forwards it as partial text, appends it to transcript and reschedules the timers. Timers,
 * callers and listeners end the session through stop, which cancels the timers, halts audio
 * reading before releasing the recorder, and tears down the stream. The two AtomicBooleans decide
 * whether a finishing timer may still report and stop.
 */
package speech

import android.content.Context
import android.media.AudioRecord
import android.os.CountDownTimer
import app.lesson.text.AppPreferences
import app.lessons3.SpeechStreamTask
import audio.AudioReadTask
import audio.AudioRecorder
import com.google.protobuf.ByteString
import app.tasks.CallbackDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import nl.b
import logging.AppLogger
import transcription.ErrorForwarder
import transcription.ResultForwarder
import transcription.TranscriptionCallback
import transcription.TranscriptionClient
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SpeechService(
    context: Context,
    sharedPrefs: AppPreferences
) : SpeechSession, TranscriptionCallback {
    @JvmField
    var listener: RecognitionListener? = null
    /**
     * Started by start and cancelled by the first onResult, so it only ends sessions that produce
     * no result within 10 seconds.
     */
    var timeoutTimer: CountDownTimer? = null
    var silenceTimer: CountDownTimer? = null
    var inactivityTimer: CountDownTimer? = null

    val streamClient = TranscriptionClient(
        callback = this,
        context = context,
        sharedPrefs = sharedPrefs
    )

    val audioCapture = AudioRecorder()
    /**
     * Each result of the current session, appended by onResult and cleared by stop; the silence
     * and inactivity timers report it as the final result.
     */
    val transcript: MutableList<String> = mutableListOf()
    /**
     * Set true by onResult after restarting silenceTimer; stop clears it so a silence timer
     * finishing afterwards neither reports nor stops again.
     */
    val silenceEnabled = AtomicBoolean(false)
    val inactivityEnabled = AtomicBoolean(false)

    override fun onError(t: Throwable) {
        AppLogger.log(" GRPC AudioService Error: $t")
        listener?.onError()
    }

    override fun stop() {
        listener?.onStopped()
        inactivityEnabled.getAndSet(false)
        inactivityTimer?.cancel()

        silenceEnabled.getAndSet(false)
        silenceTimer?.cancel()
        timeoutTimer?.cancel()
        transcript.clear()

        // The read task is stopped, and its last read waited for (a second at most, as stop runs
        // on the main thread), before the recorder is released so it never reads from a released
        // AudioRecord.
        val executor = audioCapture.executor
        executor?.shutdown()
        audioCapture.executor = null
        audioCapture.audioRecord?.stop()
        executor?.awaitTermination(1, TimeUnit.SECONDS)
        audioCapture.audioRecord?.release()
        audioCapture.audioRecord = null

        // The request observer is cancelled only when it is a gRPC ClientCallStreamObserver; both
        // it and the subscription are nulled before the client's resources are reset.
        streamClient.disposable?.b()
        streamClient.disposable = null
        (streamClient.requestObserver as? io.grpc.stub.ClientCallStreamObserver<*>)?.cancel("GRPC stream cancelled", null)
        streamClient.requestObserver = null
        streamClient.resetResources()
        // Nulling the timers leaves them for the next start to recreate.
        timeoutTimer = null
        silenceTimer = null
        inactivityTimer = null
    }

    override fun start() {
        timeoutTimer = TimeoutTimer(this)
        silenceTimer = SilenceTimer(this)
        inactivityTimer = InactivityTimer(this)

        timeoutTimer?.start()

        inactivityTimer?.start()
        inactivityEnabled.getAndSet(true)

        // Each chunk starts a new SpeechStreamTask subscription on streamClient, retried through
        // CallbackDispatcher, with results and errors delivered on the main thread; each new
        // subscription replaces client.disposable.
        val sendAudioFunc: (ByteString) -> Unit = { chunk ->
            val client = streamClient
            val task = SpeechStreamTask(client, chunk, 2)
            @Suppress("UNCHECKED_CAST")
            val retry = CallbackDispatcher(client, 14) as io.reactivex.functions.Function<io.reactivex.Observable<Throwable>, io.reactivex.ObservableSource<Any>>
            client.disposable = wl.b_2<Any>(task).retryWhen(retry).cast(String::class.java).subscribeOn(hm.a_2.c).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorForwarder(client), onNext = ResultForwarder(client))
        }

        audioCapture.executor = Executors.newSingleThreadScheduledExecutor()
        // Use the first sample rate that gives an initialized mono 16-bit microphone recorder
        var record: AudioRecord? = null
        // getMinBufferSize returns -2 (ERROR_BAD_VALUE) for unsupported settings, and a recorder
        // whose state is not 1 (STATE_INITIALIZED) is released before the next rate is tried.
        for (sampleRate in AudioRecorder.SAMPLE_RATES) {
            val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, 16, 2)
            if (minBufferSize != -2) {
                val candidate = AudioRecord(1, sampleRate, 16, 2, minBufferSize)
                if (candidate.state == 1) {
                    audioCapture.buffer = ByteArray(minBufferSize)
                    record = candidate
                    break
                }
                candidate.release()
            }
        }
        audioCapture.audioRecord = record
        record?.startRecording()
        // Reads start immediately and repeat every 10 ms on the single executor thread, which stop
        // shuts down.
        audioCapture.executor?.scheduleAtFixedRate(
            AudioReadTask(audioCapture, sendAudioFunc),
            0L,
            10L,
            TimeUnit.MILLISECONDS
        )
    }

    override fun setListener(listener: RecognitionListener?) {
        this.listener = listener
    }

    /**
     * Only detaches the listener and resets the client; it does not cancel the timers, close the
     * stream or release the recorder.
     */
    override fun destroy() {
        listener = null
        streamClient.resetResources()
    }

    override fun onResult(text: String) {
        listener?.onPartialResult(text)
        transcript.add(text)

        // The first result ends the 10-second timeout; the silence timer is disabled, cancelled,
        // restarted and re-enabled, so the session ends two seconds after the latest result, e.g.
        // results at 1.0 s and 2.5 s end it at 4.5 s.
        timeoutTimer?.cancel()
        silenceEnabled.getAndSet(false)
        silenceTimer?.cancel()

        silenceTimer?.start()
        silenceEnabled.getAndSet(true)
    }
}
