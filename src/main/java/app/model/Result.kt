/*
 * Models an operation's state as loading, success with data, or error with a message and optional
 * cached data.
 */
package app.model

sealed class Result<out T> {
    class Loading<out T>(val data: T? = null) : Result<T>() {
        /**
         * Every Loading equals every other Loading whatever its data, and all share one hash code.
         */
        override fun equals(other: Any?): Boolean = other is Loading<*>
        override fun hashCode(): Int = 2001303836
    }

    data class Success<out T>(@JvmField val data: T) : Result<T>()

    data class Error<out T>(val formattedError: String?, val cachedData: T? = null) : Result<T>() {
        val message: String? get() = formattedError
        // Two errors are equal when their messages match; cached data is ignored.
        override fun equals(other: Any?): Boolean = other is Error<*> && formattedError == other.formattedError
        override fun hashCode(): Int = arrayOf(formattedError).contentHashCode()
    }
}
