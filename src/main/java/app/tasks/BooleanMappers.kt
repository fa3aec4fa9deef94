/*
 * Maps a retrofit Response to isSuccessful, which is true for HTTP codes 200 to 299; the body is
 * ignored.
 */
package app.tasks

import retrofit2.Response
import io.reactivex.functions.Function

/** A backend answer read as whether it succeeded. */
object BooleanMappers {
    @JvmField
    val toBooleanResult: Function<Response<Void>, Boolean> = Function { it.isSuccessful }
}
