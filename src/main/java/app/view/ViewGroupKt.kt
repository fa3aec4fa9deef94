package app.view

import android.view.View
import android.view.ViewGroup

/**
 * A [Sequence] used to iterate over the children of a [ViewGroup].
 */
val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        // Each call builds a fresh iterator starting at index 0, so the sequence can be traversed
        // more than once.
        override fun iterator(): Iterator<View> = ViewGroupIterator(this@children)
    }
