/*
 * Holds a LogEvent's additional fields, currently one string named none.
 */
package logging

data class LogAdd(
    val none:String=""
)
