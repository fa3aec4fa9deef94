/*
 * Abstract, so only subclasses carry this state.
 */
package app.analyticsproxy;

import app.analyticsevents.EventLogger;
import app.breadcrumbs.BreadcrumbHandler;
import app.breadcrumbsource.BreadcrumbCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Crashlytics' deferred analytics proxy as the merged lambda classes name it: the logger it hands
 * events to, its breadcrumb source and the handlers collected before one is there. The app makes
 * none.
 */
public abstract class AnalyticsProxy {
    /**
     * volatile, so a logger set on one thread is seen by other threads without locking.
     */
    public volatile EventLogger eventLogger;
    public volatile BreadcrumbCollector breadcrumbSource;
    /**
     * final keeps the list object fixed, while its contents can still change.
     */
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
}
