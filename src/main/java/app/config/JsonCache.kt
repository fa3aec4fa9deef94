/*
 * A process-wide concurrent map from string keys to JSONObject values.
 */
package app.config

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object JsonCache {
    val cache = ConcurrentHashMap<String, JSONObject>()
}
