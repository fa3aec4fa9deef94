package com.raltefen.kaizenlanguages

import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * What a device gives the app and Robolectric gives only when told:
 * - display frames that come at their time: by default Robolectric moves the clock a frame on at each layout
 *   request, so a countdown that sets a text at each tick runs through its whole time at once;
 * - the media info of the app's raw audio, as a device's decoder reads it from each file (a WAV file's data size
 *   over its byte rate), under the data source that MediaPlayer.create(context, resId) opens.
 */
object HostDevice {
    fun install() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        for (field in R.raw::class.java.fields) {
            val id = field.getInt(null)
            val millis = wavMillis(app.resources.openRawResource(id).use { it.readBytes() }) ?: continue
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$id"),
                ShadowMediaPlayer.MediaInfo(millis, 0))
        }
    }

    private fun wavMillis(bytes: ByteArray): Int? {
        if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
        val data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var at = 12
        var byteRate = 0
        while (at + 8 <= bytes.size) {
            val size = data.getInt(at + 4)
            when (String(bytes, at, 4)) {
                "fmt " -> byteRate = data.getInt(at + 16)
                "data" -> return if (byteRate > 0) (size * 1000L / byteRate).toInt() else null
            }
            at += 8 + size + (size and 1)
        }
        return null
    }
}
