/*
 * Callback that turns each Throwable it receives into an analytics event, getExercisesFailed,
 * through the held repository's tracker. It attaches one attribute, "timestamp", holding the
 * repository formatter's GMT timestamp taken when the callback runs. It does not read the
 * Throwable.
 */
package app.exercise;

import analytics.AnalyticsEvent;

import ads.z1_2;

import app.format.EnumStrings;

import app.tracking.AnalyticsTracker;

import java.util.Map;

public final class ExercisesFailureCallback implements ol.d_2 {
    public final ExerciseRepositoryImpl f$0;

    public ExercisesFailureCallback(ExerciseRepositoryImpl exerciseRepositoryImpl) {
        this.f$0 = exerciseRepositoryImpl;
    }

    @Override
    public final void f(Object playable) {
        ExerciseRepositoryImpl this$0 = this.f$0;
        Throwable it = (Throwable) playable;
        z1_2.g(this$0, "this$0");
        String gmtTimestamp = this$0.formatter.gmtTimestamp();
        Map singletonMap = EnumStrings.singletonMap("timestamp", gmtTimestamp);
        AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.getExercisesFailed, null, null, false, singletonMap, 14);
    }
}
