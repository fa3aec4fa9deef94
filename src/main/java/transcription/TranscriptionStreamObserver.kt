/*
 * Bridges gRPC transcription responses into an Rx emitter: result text goes to onNext, errors to
 * onError, and completion emits nothing.
 */
package transcription

import com.raltefen.kaizenlanguages.TranscriptionStream
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

class TranscriptionStreamObserver (private val callback: ObservableEmitter<String>) : StreamObserver<TranscriptionStream> {
    override fun onNext(response: TranscriptionStream?) {

        val result = response

        // A null response, or one with a null result, emits nothing.
        result?.result?.let {
            callback.onNext(it)
        }
    }
    override fun onError(t: Throwable) {
        callback.onError(t)
    }
    override fun onCompleted() {}
}
