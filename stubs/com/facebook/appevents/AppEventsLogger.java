// Stand-in for the Facebook SDK's App Events (not served here): the events the app logs are kept in
// memory, in order, instead of being sent to Facebook.
package com.facebook.appevents;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> logged = Collections.synchronizedList(new ArrayList<>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context, String applicationId) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logged.add(eventName);
    }
}
