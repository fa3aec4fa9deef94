/*
 * Serves three unrelated callbacks with two untyped fields whose meaning depends on kind or on the
 * method called. With kind 0, apply turns a lesson into preview UI data for a subtitle. With any
 * other kind, apply is a retry handler that maps each error from a stream of errors. onFailure,
 * used after a failed sign-in, logs an analytics event and fails the emitter held in second.
 */
package app.lessons3;

import ads.Intrinsics;

import app.landing.signin.LandingViewModel;
import app.tracking.AnalyticsTracker;
import app.lesson.LessonDto;

import analytics.AnalyticsEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.SingleEmitter;

import retrofit2.HttpException;

import transcription.TranscriptionClient;

public final class LessonErrorHandler implements Function, OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public LessonErrorHandler(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        // Any kind other than 0 takes the default branch, so the fields must then hold an
        // Observable and a TranscriptionClient.
        switch (kind) {
            case 0: {
                LessonRepositoryImpl lessonRepositoryImpl = (LessonRepositoryImpl) first;
                String str = (String) second;
                LessonDto lessonDto = (LessonDto) obj;
                Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
                Intrinsics.checkNotNullParameter(str, "$subTitle");
                Intrinsics.checkNotNullParameter(lessonDto, "lesson");
                return lessonRepositoryImpl.buildPreviewUiData(lessonDto, str);
            }
            default: {
                Observable retryError = (Observable) first;
                TranscriptionClient transcriptionClient = (TranscriptionClient) second;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(retryError, "$errors");
                Intrinsics.checkNotNullParameter(transcriptionClient, "");
                Intrinsics.checkNotNullParameter(error, "error");
                // An HTTP failure is retried, up to the client's limit and half a second apart;
                // any other error ends the stream.
                if (error instanceof HttpException) {
                    return retryError.take(transcriptionClient.shutdownTimeout).delay(500L, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        LandingViewModel landingViewModel = (LandingViewModel) first;
        SingleEmitter singleEmitter = (SingleEmitter) second;
        Intrinsics.checkNotNullParameter(landingViewModel, "");
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(exc, "");
        AnalyticsTracker.logEvent$default(landingViewModel.analytics, AnalyticsEvent.appleSignInError, null, null, false, null, 30);
        // Only the message is kept; the original exception type and its stack trace do not reach
        // the subscriber.
        Throwable th = new Throwable(exc.getMessage());
        // tryOnError drops the error without throwing if the emitter has already ended.
        singleEmitter.tryOnError(th);
    }
}
