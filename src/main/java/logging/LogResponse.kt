/*
 * Holds one Boolean success flag, the only field of a log response.
 */
package logging

data class LogResponse(
    val success:Boolean
)
