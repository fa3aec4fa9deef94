/*
 * Error payload with an optional numeric status and an error message.
 */
package api2

data class ErrorBody(val status: Int?, val error: String)
