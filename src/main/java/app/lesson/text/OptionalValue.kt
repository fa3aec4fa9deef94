/*
 * Wraps a possibly null value so it can travel through Rx subjects, which reject null. Two
 * wrappers are equal when their values are equal, and an empty one hashes to 0.
 */
package app.lesson.text

class OptionalValue<out T>(@JvmField val value: T?) {

    fun ifPresent(action: (T) -> Unit) {
        value?.let(action)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is OptionalValue<*>) other.value == value
        else false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Optional[value=$value]"
    }
}
