package app.analyticsproxy;

import app.analyticsevents.EventLogger;

/** Crashlytics' deferred analytics proxy as the merged lambda classes name it: eventLogger is the logger it hands events to. The app makes none. */
public abstract class AnalyticsProxy {
    public volatile EventLogger eventLogger;
}
