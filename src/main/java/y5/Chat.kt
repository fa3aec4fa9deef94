/*
 * Creates one AppEventsLogger per instance from the context and application id; track logs a named
 * event with no parameters.
 */
package y5

import android.content.Context
import com.facebook.AccessToken
import com.facebook.appevents.AppEventsLogger

/** Facebook's app-events logger under the name the analytics tracker uses; track logs an event. */
class Chat(context: Context, applicationId: String?, accessToken: AccessToken?) {
    private val logger = AppEventsLogger.newLogger(context, applicationId)

    fun track(eventName: String) = logger.logEvent(eventName)
}
