/*
 * Implements an immutable insertion-ordered set over the map c_2, with first and last naming the
 * end elements and o_2.K marking a missing neighbour. Add and remove return new sets built from
 * updated maps.
 */
package app.cyvalia

import o0.e_2
import q0.c_2
import y5.o_2

// Keeps insertion order: every element maps to the links of its neighbours.
class PersistentLinkedSet<E>(
    val first: Any?,
    val last: Any?,
    val hashMap: c_2<E, Links>
) : AbstractSet<E>(), e_2<E> {

    override val size: Int
        get() = hashMap.size

    override fun add(element: E): e_2<E> {
        // A duplicate returns this set, so the element keeps its position.
        if (hashMap.containsKey(element)) {
            return this
        }

        if (isEmpty()) {
            return PersistentLinkedSet(
                element,
                element,
                hashMap.a(element, Links())
            )
        }

        // The set is non-empty, so last is an element; the old tail and the new element now point
        // at each other.
        val oldLast = last as E
        val oldLastLinks = hashMap[oldLast]!!
        return PersistentLinkedSet(
            first,
            element,
            hashMap.a(oldLast, Links(oldLastLinks.prev, element)).a(element, Links(oldLast))
        )
    }

    override fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentLinkedSetIterator(first, hashMap)
    }

    override fun remove(element: E): e_2<E> {
        val links = hashMap[element] ?: return this
        val root = hashMap.D
        val newMap = root.x(element.hashCode(), element, 0).let {
            // An identical result reuses hashMap, null gives c_2.G, and anything else is wrapped
            // with a size one smaller.
            if (root !== it) {
                if (null == it) {
                    c_2.G
                } else {
                    c_2(it, hashMap.size - 1)
                }
            } else {
                hashMap
            }
        }

        // Join the neighbours of the removed element to each other.
        val prev = links.prev
        val map1 = if (prev !== o_2.K) {
            val prevLinks = newMap[prev as E]!!
            newMap.a(prev, Links(prevLinks.prev, links.next))
        } else {
            newMap
        }

        val next = links.next
        val map2 = if (next !== o_2.K) {
            // Reading from map1 keeps the prev update just made.
            val nextLinks = map1[next as E]!!
            map1.a(next, Links(links.prev, nextLinks.next))
        } else {
            map1
        }

        // Removing the only element leaves both links at o_2.K, so first and last become o_2.K, as
        // in EMPTY.
        return PersistentLinkedSet(
            if (prev === o_2.K) next else first,
            if (next === o_2.K) prev else last,
            map2
        )
    }

    companion object {
        val EMPTY = PersistentLinkedSet<Any?>(o_2.K, o_2.K, c_2.G)

        val EMPTY_NULL = null as PersistentLinkedSet<Any?>?
    }
}
