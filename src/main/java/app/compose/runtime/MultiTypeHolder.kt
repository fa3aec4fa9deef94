/*
 * Holds two untyped slots, primary and secondary, whose contents are fixed by the kind chosen at
 * construction; each interface method casts the slots to the types it needs, so it must only be
 * called on a holder built with matching contents. Kind 3 pairs a clock adjuster with a scratch
 * packet buffer that the program-stream seek fills and onSeekFinished empties. Kind 4 pairs a
 * handler with an event listener, kind 8 an application context with a client factory, and kind 1
 * acts as a value pair in equality, hashing and printing. The int constructor also builds a byte
 * stream with a data stream (10), a concurrent map with a reference queue (11), or otherwise a
 * per-thread value map guarded by a lock object.
 */
package app.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import admob.LoadError
import ads.AdapterHolder
import ads.ByteArrays
import ads.Client
import ads.ClientFactory
import ads.ClockAdjuster
import ads.ContextClient
import ads.DefaultClientFactory
import ads.Defaults
import ads.DispatchTask
import ads.EventListener
import ads.EventReceiver
import ads.EventSource
import ads.ListenerEvent
import ads.MediationCallback
import ads.PackSeeker
import ads.PackedInts
import ads.PacketBuffer
import ads.PeekableInput
import ads.QueuedEvent
import ads.ScrReader
import ads.SearchResult
import ads.SeekInput
import app.auth2.AuthCallback
import app.auth2.CallbackWrapper
import app.auth2.PhoneVerificationRequest
import app.auth2.TokenResponse
import app.chat2.UiUtils
import app.data.TaskHandler
import app.display.AdLog
import com.google.android.gms.internal.ads.zzbl
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import handlers.EventHandler
import helpers.Helpers
import mediation.LoadCallback
import preconditions.Checks
import tasks.Consumer
import com.google.android.gms.tasks.Task
import threading.ThreadMap
import util.Pair
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Only onFailure, onSuccess, hashCode, equals and toString branch on kind themselves; every other
 * override relies on the slots already holding the types it casts to.
 */
public class MultiTypeHolder : EventHandler, PackSeeker, LoadCallback, ListenerEvent, ClientFactory, AuthCallback, Consumer {
    // Selects which behaviour the shared members take.
    val kind: Int

    public var secondary: Any? = null
    public var primary: Any? = null


    public constructor(constructorArg1: Any?, constructorArg2: Any?, kind: Int) {
        this.kind = kind
        primary = constructorArg1
        secondary = constructorArg2
    }

    /**
     * Unlike the three-argument constructor, this one stores its first argument in secondary and
     * its second in primary, and it does not keep uiUtilsArg.
     */
    public constructor(constructorArg1: Any?, constructorArg2: Any?, kind: Int, uiUtilsArg: UiUtils?) {
        this.kind = kind
        secondary = constructorArg1
        primary = constructorArg2
    }

    /**
     * Keeps the application context rather than the context passed in; create() later casts both
     * slots back to these types.
     */
    public constructor(context: Context) {
        kind = 8
        val clientFactory = DefaultClientFactory()
        primary = context.applicationContext
        secondary = clientFactory
    }

    public constructor(constructorArg1: Handler, constructorArg2: EventListener) {
        kind = 4
        // Throws NullPointerException on a null handler before either slot is set.
        Objects.requireNonNull(constructorArg1)
        primary = constructorArg1
        secondary = constructorArg2
    }

    public constructor(constructorArg1: ClockAdjuster) {
        kind = 3
        primary = constructorArg1
        // A fresh buffer per holder, so seeks on different holders do not share peeked bytes.
        secondary = PacketBuffer()
    }

    constructor(i: Int) {
        kind = i
        when (kind) {
            10 -> {
                primary = ByteArrayOutputStream(512)
                // The data stream writes into the byte stream held in primary, so bytes written
                // through secondary accumulate there, starting from a 512-byte capacity that grows
                // as needed.
                secondary = DataOutputStream(primary as ByteArrayOutputStream)
            }
            11 -> {
                // Initial capacity 16, load factor 0.75 and concurrency level 10.
                primary = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
                secondary = ReferenceQueue<Any>()
            }
            1 -> { // kind 1 starts with both fields unset
            }
            else -> {
                // Any value of i not listed above gets an empty thread map behind an
                // AtomicReference and a plain object that setThreadValue locks on.
                primary = AtomicReference<ThreadMap>(Defaults.EMPTY_THREAD_MAP)
                secondary = Any()
            }
        }
    }

    /**
     * Replaces the data with the shared empty array and zeroes limit and position, so the up to
     * 20000 bytes peeked by the last seek are no longer referenced.
     */
    override fun onSeekFinished() {
        val buffer = secondary as PacketBuffer
        buffer.data = ByteArrays.EMPTY
        buffer.limit = 0
        buffer.position = 0
    }


    /**
     * A successful task writes status -1 and the time taken from the Date in secondary; a
     * throttling exception writes status 2, any other exception writes 1, and a failed task with
     * no exception writes nothing. Every write is made while holding metadata.b, and the task is
     * returned unchanged.
     */
    override fun then(task: Task): Any? {
        val fetchHandler = primary as com.google.firebase.remoteconfig.internal.a_2
        val date = secondary as Date
        if (task.isSuccessful()) {
            val metadata = fetchHandler.g
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.time).apply()
            }
        } else {
            val exception = task.getException()
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    val metadata = fetchHandler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val metadata = fetchHandler.g
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }

    /**
     * The listener must be an EventReceiver; it receives the source from primary and the payload
     * from secondary.
     */
    override fun dispatch(listener: Any?) {
        val source = primary as EventSource
        val payload = secondary as zzbl
        (listener as EventReceiver).onEvent(source, payload)
    }

    /**
     * Reads the current map snapshot without taking the lock and looks up the calling thread's id;
     * a missing entry and a stored null both return null.
     */
    public fun getThreadValue(): Any? {
        val map = (primary as AtomicReference<ThreadMap>).get()
        val index = map.indexOf(Thread.currentThread().id)
        return if (index >= 0) {
            val values = map.values
            values[index]
        } else {
            null
        }
    }

    /**
     * Under the lock on secondary, an existing entry for this thread is overwritten in place in
     * the current map; otherwise withValue builds a map that includes this thread, and it is
     * published through the AtomicReference so readers pick it up on their next get.
     */
    public fun setThreadValue(value: Any?) {
        val id = Thread.currentThread().id
        synchronized(secondary!!) {
            val map = (primary as AtomicReference<ThreadMap>).get()
            val index = map.indexOf(id)
            val replaced: Boolean
            if (index < 0) {
                replaced = false
            } else {
                map.values[index] = value
                replaced = true
            }
            if (!replaced) {
                (primary as AtomicReference<ThreadMap>).set(map.withValue(id, value))
            }
        }
    }

    /**
     * Logs the adapter's class name with the error's code, message and domain, then reports the
     * failure to the MediationCallback in primary three times in different forms; a
     * RemoteException from any of these skips the remaining reports and is logged instead.
     */
    override fun onMediationFailed(errorCode: LoadError) {
        try {
            val s = (secondary as AdapterHolder).adapter.javaClass.canonicalName
            val a = errorCode.code
            val b = errorCode.message
            val c = errorCode.domain
            AdLog.logMessage("" + s + "failed to loaded mediation ad: ErrorCode = " + a + ". ErrorMessage = " + b + ". ErrorDomain = " + c)
            (primary as MediationCallback).onLoadFailed(errorCode.toInternalError())
            (primary as MediationCallback).onLoadFailedWithMessage(errorCode.code, errorCode.message)
            (primary as MediationCallback).onLoadFailedWithCode(errorCode.code)
        } catch (remoteException: RemoteException) {
            AdLog.logException("", remoteException)
        }
    }

    /**
     * Kind 12 converts the message to a status for the CallbackWrapper in primary; every other
     * kind passes the raw message to the AuthCallback in primary.
     */
    override fun onFailure(message: String?) {
        when (kind) {
            12 -> (primary as CallbackWrapper).onFailure(Helpers.toStatus(message))
            else -> (primary as AuthCallback).onFailure(message)
        }
    }

    override fun onSuccess(phoneAuthAction: Any?) {
        when (kind) {
            12 -> {
                // checkNotEmpty rejects an empty token before the request is built; user reference
                // and callback are cleared, and the response, the request and this holder are
                // handed on to p_2.f along with both slots.
                val phoneAuthActionObj = phoneAuthAction as TokenResponse
                val request = PhoneVerificationRequest().apply {
                    token = phoneAuthActionObj.token.also { Checks.checkNotEmpty(it) }
                    setUserReference(null)
                    setCallback(null)
                }
                androidx.lifecycle.p_2.f(secondary as androidx.lifecycle.p_2, primary as CallbackWrapper, phoneAuthActionObj, request, this)
            }
            else -> {
                // Other kinds ignore phoneAuthAction and send the delete-account response through
                // the wrapper owned by the TaskHandler in secondary; a RemoteException is logged
                // with the wrapper's logger and not rethrown.
                val callbackHandler = (secondary as TaskHandler).owner as CallbackWrapper
                Objects.requireNonNull(callbackHandler)
                try {
                    val callback = callbackHandler.callback
                    callback.sendDeleteAccountResponse()
                } catch (e: RemoteException) {
                    val logger = callbackHandler.logger
                    val emptyArray = arrayOfNulls<Any>(0)
                    Log.e(logger.tag, logger.format("RemoteException when sending delete account response.", *emptyArray), e)
                }
            }
        }
    }


    /**
     * Peeks a window of the input without consuming it and scans it for pack headers, comparing
     * each pack's adjusted SCR time with timeUs; offsets are kept relative to the window and added
     * to initialPosition on return.
     */
    override fun seekPosition(input: SeekInput, timeUs: Long): SearchResult {
        val initialPosition = input.position()
        // The window is the smaller of 20000 bytes and what remains, e.g. 5000 bytes left gives a
        // 5000-byte window.
        val length = Math.min(20000L, input.length() - initialPosition).toInt()
        (secondary as PacketBuffer).reset(length)
        (input as PeekableInput).peekFully((secondary as PacketBuffer).data, 0, length, false)
        val buffer = secondary as PacketBuffer

        var lastPackEndPosition = -1
        var lastSyncPosition = -1
        var lastScrPositionUs = -9223372036854775807L // unset time

        // Needs 4 bytes for a start code; any other word is passed over one byte at a time until a
        // pack start code lines up.
        while (buffer.bytesLeft() >= 4) {
            if (PackedInts.peekInt(buffer.data, buffer.position) != 442) { // pack start code
                buffer.skipBytes(1)
                continue
            }

            // PS Header Pack
            buffer.skipBytes(4)
            val systemClock = ScrReader.readScr(buffer)

            if (systemClock != -9223372036854775807L) { // unset time
                val scrTimeUs = (primary as ClockAdjuster).adjust(systemClock)
                // A pack past the target yields an overestimate at the window start if no earlier
                // pack had a time, otherwise the offset recorded just after the previous timed
                // pack's SCR.
                if (scrTimeUs > timeUs) {
                    return if (lastScrPositionUs == -9223372036854775807L) { // unset time
                        SearchResult.overestimated(scrTimeUs, initialPosition)
                    } else {
                        SearchResult.found(initialPosition + lastSyncPosition)
                    }
                }
                // For example, with timeUs 1000000 a pack at 950000 gives 1050000, which is above
                // the target, so it is found here; a pack at 850000 gives 950000 and is remembered
                // instead.
                if (scrTimeUs + 100000L > timeUs) { // close enough to the target
                    return SearchResult.found(initialPosition + buffer.position)
                }
                lastSyncPosition = buffer.position
                lastScrPositionUs = scrTimeUs
            }

            // Skip past the PS header pack
            val previousLimit = buffer.limit
            // Every short read inside the pack jumps to the buffer's limit, abandoning the rest of
            // the window instead of reading past the peeked data.
            run skipPack@{
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(previousLimit)
                    return@skipPack
                }
                buffer.skipBytes(9)
                // The low three bits give 0 to 7 stuffing bytes to skip.
                val packStuffingLength = buffer.readUnsignedByte() and 0x07
                if (buffer.bytesLeft() < packStuffingLength) {
                    buffer.setPosition(previousLimit)
                    return@skipPack
                }
                buffer.skipBytes(packStuffingLength)

                // PS System Header
                if (buffer.bytesLeft() < 4) {
                    // Don't try to read the next start code prefix if we don't know whether it's present.
                    buffer.setPosition(previousLimit)
                    return@skipPack
                }
                // The system header is optional; it is skipped by its 16-bit length only when its
                // start code follows.
                if (PackedInts.peekInt(buffer.data, buffer.position) == 443) { // system header start code
                    buffer.skipBytes(4)
                    val systemHeaderLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < systemHeaderLength) {
                        buffer.setPosition(previousLimit)
                        return@skipPack
                    }
                    buffer.skipBytes(systemHeaderLength)
                }

                // PES Packets
                while (true) {
                    if (buffer.bytesLeft() < 4) {
                        break
                    }
                    val startCodePrefixAndStreamId = PackedInts.peekInt(buffer.data, buffer.position) // peek without advancing position
                    if (startCodePrefixAndStreamId == 442) { // pack start code
                        break // New Pack
                    }
                    if (startCodePrefixAndStreamId == 441) { // program end code
                        break // End of stream
                    }
                    // Shifting out the stream id leaves the top 24 bits, which must equal the
                    // 0x000001 start code prefix.
                    if ((startCodePrefixAndStreamId ushr 8).toLong() != 0x000001L) {
                        break // Invalid PES Prefix
                    }

                    buffer.skipBytes(4) // Consume start_code_prefix and stream_id
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(previousLimit)
                        break
                    }
                    val pesPacketLength = buffer.readUnsignedShort()
                    // A length running past the window is clamped so the position stops at the
                    // limit.
                    buffer.setPosition(Math.min(buffer.limit, buffer.position + pesPacketLength))
                }
            }
            // Recorded even when the pack was cut short, in which case it equals the limit.
            lastPackEndPosition = buffer.position
        }

        // With no pack beyond the target, any timed pack gives an underestimate pairing the last
        // seen time with the end of the last pack scanned; with none, there is no result.
        return if (lastScrPositionUs != -9223372036854775807L) { // unset time
            SearchResult.underestimated(lastScrPositionUs, initialPosition + lastPackEndPosition)
        } else {
            SearchResult.NONE
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Null slots hash as 0, and xor makes the hash the same if the two slots are swapped;
            // other kinds keep identity hashing.
            1 -> (secondary?.hashCode() ?: 0) xor (primary?.hashCode() ?: 0)
            else -> super.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            1 -> {
                if (other is Pair<*, *>) {
                    // Compares with ==, so null slots match null pair members.
                    other.first == secondary && other.second == primary
                } else {
                    false
                }
            }
            else -> super.equals(other)
        }
    }

    /**
     * Requires the kind 8 slots: the application context and a client built by the
     * DefaultClientFactory.
     */
    override fun create(): Client =
        ContextClient(primary as Context, ((secondary as ClientFactory) as DefaultClientFactory).create())

    /**
     * The DispatchTask carries this holder and the event to the Handler in primary, so the work
     * runs on that handler's thread rather than the caller's.
     */
    public fun postAction(event: QueuedEvent) {
        (primary as Handler).post(DispatchTask(this, event, 0))
    }

    override fun toString(): String {
        return when (kind) {
            // Prints secondary before primary, matching the order equals checks against a Pair.
            1 -> "${android.support.v4.media.a_2.c("Pair{")}$secondary $primary}"
            else -> super.toString()
        }
    }

}
