/*
 * Makes the Robolectric host behave like a device for frame timing, raw audio lengths, microphone
 * reads and network state. install sets shared static Robolectric state: it pauses the
 * choreographer, replaces the audio record source and registers one media info per raw resource
 * that parses as WAV. OnlineConnectivity is a shadow class of its own and is not touched by
 * install.
 */
package com.raltefen.kaizenlanguages

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * What a device gives the app and Robolectric gives only when told:
 * - display frames that come at their time: by default Robolectric moves the clock a frame on at each layout
 *   request, so a countdown that sets a text at each tick runs through its whole time at once;
 * - the media info of the app's raw audio, as a device's decoder reads it from each file (a WAV file's data size
 *   over its byte rate), under the data source that MediaPlayer.create(context, resId) opens;
 * - a microphone whose read takes the time its samples last (Robolectric's returns at once);
 * - a network: a callback registered with the connectivity service hears at once of the active network, which has
 *   internet (OnlineConnectivity, a shadow that AppRunner adds).
 */
object HostDevice {
    fun install() {
        // With the choreographer paused, frames no longer come with each layout request; they come
        // only as the looper's clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowAudioRecord.setSourceProvider { record ->
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                    // Sleeps the real time the bytes last, in nanoseconds: bytes × 1e9 / (frame
                    // size × sample rate). For 16-bit mono at 16000 Hz, 3200 bytes give
                    // 3200·1e9/32000 = 100 ms. The product is a Long, so large reads do not
                    // overflow.
                    TimeUnit.NANOSECONDS.sleep(sizeInBytes * 1_000_000_000L / (record.format.frameSizeInBytes * record.sampleRate))
                    // Every requested byte is reported as read; the buffer's contents are not
                    // written here.
                    return sizeInBytes
                }
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Reflection over R.raw lists every raw resource; each field's static int is its resource
        // id.
        for (field in R.raw::class.java.fields) {
            val id = field.getInt(null)
            // A file that is not WAV, or that has no usable byte rate before its data chunk, gets
            // no media info.
            val millis = wavMillis(app.resources.openRawResource(id).use { it.readBytes() }) ?: continue
            // The key is the android.resource URI of the package and numeric id, which must match
            // what MediaPlayer opens for that id.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$id"),
                ShadowMediaPlayer.MediaInfo(millis, 0))
        }
    }

    private fun wavMillis(bytes: ByteArray): Int? {
        // A WAV file needs the 12-byte RIFF header: "RIFF", a 4-byte size, then "WAVE". Chunks
        // start right after it, at offset 12.
        if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
        val data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var at = 12
        var byteRate = 0
        // Each chunk is an 8-byte header (a 4-byte id and a little-endian 4-byte size) followed by
        // its body. The loop ends when a whole header no longer fits.
        while (at + 8 <= bytes.size) {
            val size = data.getInt(at + 4)
            // The fmt chunk's byte rate sits 8 bytes into its body, after format, channels and
            // sample rate, hence at + 16. A data chunk gives size·1000/byteRate: 176400 bytes at
            // 44100 Hz, 16-bit stereo (176400 bytes/s), give 1000 ms. A data chunk met before any
            // fmt chunk gives null.
            when (String(bytes, at, 4)) {
                "fmt " -> byteRate = data.getInt(at + 16)
                "data" -> return if (byteRate > 0) (size * 1000L / byteRate).toInt() else null
            }
            // Chunks are padded to an even length, so an odd size skips one byte more: a 9-byte
            // chunk moves on 8 + 9 + 1 = 18 bytes.
            at += 8 + size + (size and 1)
        }
        // No data chunk was found before the bytes ran out.
        return null
    }

    /** The connectivity service of a device that is online, as it answers a registered network callback. */
    @Implements(ConnectivityManager::class)
    class OnlineConnectivity : ShadowConnectivityManager() {
        @Implementation
        override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
            // The base shadow keeps the registration itself; this override only widens the active
            // network's capabilities afterwards.
            super.registerNetworkCallback(request, callback, handler)
            // With no active network, nothing is changed.
            val network = activeNetwork ?: return
            // a phone's network, as the app's request asks for one (Robolectric's has none of these three)
            setNetworkCapabilities(network, NetworkCapabilities.Builder(getNetworkCapabilities(network))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED).build())
        }
    }
}
