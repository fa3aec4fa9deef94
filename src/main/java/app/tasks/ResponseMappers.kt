/*
 * Maps an ApiResponse to its status string and drops the rest of the response.
 */
package app.tasks

import api2.ApiResponse
import io.reactivex.functions.Function

/** A backend answer read as its status text. */
object ResponseMappers {
    @JvmField
    val toStringResult: Function<ApiResponse<Void>, String> = Function { it.status }
}
