package app.view

import android.view.View
import android.view.ViewGroup

/**
 * An [Iterator] of [View]s used for iterating over the children of a [ViewGroup].
 */
class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Steps back before removing, so the next call to next() returns the child that shifted into
     * the removed slot; calling it before next() would use index -1.
     */
    override fun remove() = group.removeViewAt(--index)
}
