/*
 * Reads event rules from the settings fetched for the current application id and splits them into
 * two collections: names of events deprecated as a whole, and per-event lists of deprecated
 * parameter names. removeDeprecatedEvents then drops, in place, every event whose name is in the
 * first set, but only after enabled is set true; loading does not check that flag. Throwables
 * reach CrashReporter, except Exceptions during loading, which are swallowed.
 */
package app.events.deprecated

import app.config.AppSettingsManager
import app.config.JsonUtils
import app.crash.CrashReporter
import app.events.AppEvent
import app.sdk.SettingsBinding
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventManager {
    @JvmField
    var enabled = false
    @JvmField
    val deprecatedEvents: MutableList<DeprecatedEvent> = ArrayList()
    @JvmField
    val deprecatedEventKeys: MutableSet<String> = HashSet()

    /**
     * Synchronized on the object, so two loads cannot interleave their edits of the collections.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashReporter.isRetained(this)) {
            return
        }
        try {
            val settingsQueryResult = SettingsBinding.applicationId()
            // No settings means no change to either collection.
            val settings = AppSettingsManager.querySettings(settingsQueryResult, false) ?: return
            val eventRules = settings.eventRulesJson
            // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds "a"
            // to deprecatedEventKeys and DeprecatedEvent("b", ["x"]) to deprecatedEvents.
            if (eventRules != null && eventRules.isNotEmpty()) {
                val deprecatedMapping = JSONObject(eventRules)
                deprecatedEvents.clear()
                val eventNameIterator = deprecatedMapping.keys()
                while (eventNameIterator.hasNext()) {
                    val eventName = eventNameIterator.next()
                    // getJSONObject throws when the value is not an object, and the Exception
                    // handler then ends the whole loop.
                    val info: JSONObject? = deprecatedMapping.getJSONObject(eventName)
                    if (info != null) {
                        val isDeprecatedEvent = info.optBoolean("is_deprecated_event")
                        if (isDeprecatedEvent) {
                            deprecatedEventKeys.add(eventName)
                        } else {
                            // Without a deprecated_param array the event keeps its empty list.
                            val deprecatedParams: JSONArray? = info.optJSONArray("deprecated_param")
                            val event = DeprecatedEvent(eventName, ArrayList())
                            if (deprecatedParams != null) {
                                event.deprecatedParams = JsonUtils.toStringList(deprecatedParams)
                            }
                            deprecatedEvents.add(event)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed settings are ignored.
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashReporter.isRetained(DeprecatedEventManager::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator, so the caller's list shrinks without a concurrent
            // modification error.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                val eventName = event.name
                if (deprecatedEventKeys.contains(eventName)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(e, DeprecatedEventManager::class.java)
        }
    }

    /**
     * Pairs an event name with the parameter names marked deprecated for it.
     */
    class DeprecatedEvent(
        @JvmField var eventName: String,
        @JvmField var deprecatedParams: List<String>
    )
}
