/*
 * Both fields are plain public ones that start as null, so readers must allow for null until
 * something assigns them.
 */
package app.analyticsproxy;

import app.analyticsevents.EventLogger;
import app.breadcrumbsource.BreadcrumbCollector;

/** Crashlytics' analytics-connector listener as the merged lambda classes name it: where breadcrumbs and events go. */
public final class AnalyticsListener {
    public BreadcrumbCollector breadcrumbReceiver;
    public EventLogger eventReceiver;
}
