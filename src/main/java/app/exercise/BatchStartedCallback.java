/*
 * Callback that, for each kotlin.Pair it receives, has the held ExerciseRepositoryImpl's analytics
 * save a timestamp under exercisesSessionBatchStarted; the pair's contents are never read, but any
 * other argument type fails the cast with ClassCastException.
 */
package app.exercise;

import analytics.AnalyticsEvent;

import ads.z1_2;

public final class BatchStartedCallback implements ol.d_2 {
    public final ExerciseRepositoryImpl f$0;

    public BatchStartedCallback(ExerciseRepositoryImpl exerciseRepositoryImpl) {
        this.f$0 = exerciseRepositoryImpl;
    }

    @Override
    public final void f(Object acceptedTrack) {
        ExerciseRepositoryImpl this$0 = this.f$0;
        kotlin.Pair pair = (kotlin.Pair) acceptedTrack;
        z1_2.g(this$0, "this$0");
        this$0.analytics.saveTimestamp(AnalyticsEvent.exercisesSessionBatchStarted);
    }
}
