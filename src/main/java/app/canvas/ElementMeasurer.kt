package app.canvas

import app.builder.ComponentBuilder
import app.chat.ChatItem
import app.chat.ChatLesson
import app.chat.Layout
import app.measure.Measurer
import app.observe.Observer
import java.util.LinkedHashSet

/**
 * A [Measurer] that turns a dimension reference into an Int. A Float is truncated to an Int, an Int
 * is returned as it is and a [ChatItem] is converted through the [resolver]. Any other reference
 * gives 0.
 *
 * @param resolver Resolver used to convert the value of a [ChatItem] into an Int
 */
class ElementMeasurer(val resolver: ChatLesson) : Measurer() {
    lateinit var layout: Layout

    /**
     * Starts from the builder's default bounds until set.
     */
    var rootBounds: Long = ComponentBuilder.createBounds()

    val pendingItems: MutableList<Any> = ArrayList()

    var needsUpdate = true

    val observers: MutableSet<Observer> = LinkedHashSet()

    /**
     * A Float is truncated toward zero, so 2.9f gives 2 and -2.9f gives -2. Null and unknown types
     * give 0.
     */
    override fun measure(reference: Any?): Int {
        return when (reference) {
            is Float -> reference.toInt()
            is Int -> reference
            is ChatItem -> resolver.toPixels(reference.index)
            else -> 0
        }
    }
}
