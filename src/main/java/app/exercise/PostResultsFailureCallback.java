/*
 * Callback that records postSessionResultsFailed in analytics with a single "timestamp" attribute
 * from the repository formatter's GMT clock, and ignores the Throwable itself. Kind 0 of
 * SessionCallbacks.f logs the same event, but builds its map with a7.b_2.q.
 */
package app.exercise;

import analytics.AnalyticsEvent;

import ads.z1_2;

import app.format.EnumStrings;

import app.tracking.AnalyticsTracker;

import java.util.Map;

public final class PostResultsFailureCallback implements ol.d_2 {
    public final ExerciseRepositoryImpl f$0;

    public PostResultsFailureCallback(ExerciseRepositoryImpl exerciseRepositoryImpl) {
        this.f$0 = exerciseRepositoryImpl;
    }

    @Override
    public final void f(Object throwable) {
        ExerciseRepositoryImpl this$0 = this.f$0;
        Throwable it = (Throwable) throwable;
        z1_2.g(this$0, "this$0");
        String gmtTimestamp = this$0.formatter.gmtTimestamp();
        Map singletonMap = EnumStrings.singletonMap("timestamp", gmtTimestamp);
        AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.postSessionResultsFailed, null, null, false, singletonMap, 14);
    }
}
