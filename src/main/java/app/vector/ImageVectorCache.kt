/*
 * Maps a theme and resource id to an ImageVector entry, holding each entry weakly so the garbage
 * collector can reclaim it.
 */
package app.vector

import android.content.res.Resources
import vector.ImageVector
import java.lang.ref.WeakReference
import java.util.HashMap

class ImageVectorCache {
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    data class Key(val theme: Resources.Theme, val id: Int)

    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
