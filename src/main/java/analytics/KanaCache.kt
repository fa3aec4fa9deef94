/*
 * Holds two mutable LogEvent lists shared across the whole process.
 */
package analytics

import logging.LogEvent

object KanaCache {
    var kanaList: MutableList<LogEvent> = mutableListOf()
    var otherKanaList: MutableList<LogEvent> = mutableListOf()
}
