/*
 * Callback that logs the status of an ExercisesIncompleteResponse and then calls h() on what the
 * repository's sessionDao.deleteDb() returns.
 */
package app.exercise;

import ads.z1_2;

import logging.AppLogger;

import app.conjugation.ExercisesIncompleteResponse;

public final class IncompleteResultCallback implements ol.d_2 {
    public final ExerciseRepositoryImpl f$0;

    public IncompleteResultCallback(ExerciseRepositoryImpl exerciseRepositoryImpl) {
        this.f$0 = exerciseRepositoryImpl;
    }

    @Override
    public final void f(Object resolveUrl) {
        ExerciseRepositoryImpl this$0 = this.f$0;
        ExercisesIncompleteResponse response = (ExercisesIncompleteResponse) resolveUrl;
        z1_2.g(this$0, "this$0");
        AppLogger.log(" sendIncompleteExerciseSessionResult: " + response.getStatus());
        // This runs whatever status was logged, so a response with any status leads to the same
        // deleteDb call.
        this$0.sessionDao.deleteDb().h();
    }
}
