/*
 * Groups a list of LogEvent records into a single request body.
 */
package logging

data class LogRequest(
    val events: List<LogEvent>
)
