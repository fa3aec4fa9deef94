/*
 * Suspends a coroutine until the main looper's Choreographer delivers the next frame, runs the
 * caller's block with that frame time in nanoseconds, and resumes with the block's result or
 * exception. Each withFrame call posts its own callback and registers a remover, so cancelling the
 * wait unposts that callback. The Choreographer is fetched once, and the initializing thread
 * blocks until the main dispatcher returns it.
 */
package app.compose.runtime

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [FrameClock] that synchronizes frames using Android's [Choreographer].
 */
public object ChoreographerFrameClock : FrameClock {

    // Fetched on the main dispatcher so the instance belongs to the main looper.
    val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) {
        Choreographer.getInstance()
    }

    public override suspend fun <R> withFrame(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine { uCont ->
            val callback = FrameCallbackDispatcher(uCont, onFrame)
            choreographer.postFrameCallback(callback)

            uCont.invokeOnCancellation(FrameCallbackRemover(callback))
        }

    override val key: CoroutineContext.Key<*>
        get() = FrameClock.Key

    private class FrameCallbackDispatcher<R>(
        private val cont: CancellableContinuation<R>,
        private val onFrame: (Long) -> R
    ) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // runCatching turns an exception thrown by onFrame into a failed resume, so the
            // suspended caller receives it rather than the Choreographer's frame loop.
            cont.resumeWith(runCatching { onFrame(frameTimeNanos) })
        }
    }

    private class FrameCallbackRemover(
        private val callback: Choreographer.FrameCallback
    ) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            choreographer.removeFrameCallback(callback)
        }
    }
}
