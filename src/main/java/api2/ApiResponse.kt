/*
 * Wraps a nullable payload, null by default, with a required status string.
 */
package api2

data class ApiResponse<T>(val data: T? = null, val status: String)
