/*
 * Shares one class among several callbacks, chosen by kind for apply and by the method called
 * otherwise. Kind 0 builds lesson preview UI data. Kind 1 chooses which progress to keep after a
 * server call. Any other kind records the current user and chains a status fetch. onFailure
 * handles a failed sign-in by logging two analytics events and failing the emitter held in second.
 */
package app.lessons3;

import ads.Intrinsics;

import app.landing.signin.LandingViewModel;
import app.lesson.LessonDto;
import app.progress.UserProgressResponse;
import app.progress3.UserProgressRepositoryImpl;
import app.tracking.AnalyticsTracker;
import app.user.SharedUser;

import analytics.AnalyticsEvent;

import io.reactivex.functions.Function;

import java.util.Objects;

import com.google.android.gms.tasks.OnFailureListener;

import progress.UserProgress;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.jvm.internal.Ref;

import landara.LandaRaCallback;
import landara.UserSessionSyncer;

public final class ProgressAndUserMapper implements Function, OnFailureListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProgressAndUserMapper(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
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
            case 1: {
                UserProgress userProgress = (UserProgress) first;
                UserProgressRepositoryImpl userProgressRepositoryImpl = (UserProgressRepositoryImpl) second;
                UserProgressResponse response = (UserProgressResponse) obj;
                Intrinsics.checkNotNullParameter(userProgress, "$updatedProgress");
                Intrinsics.checkNotNullParameter(userProgressRepositoryImpl, "");
                Intrinsics.checkNotNullParameter(response, "response");
                // When the response status says new progress was created from the data sent, the
                // local updatedProgress is returned unchanged. Any other status maps the server
                // response to an entity instead.
                return !Intrinsics.areEqual(response.getStatus(), "NEW_USER_PROGRESS_CREATED_WITH_PROVIDED_DATA") ? userProgressRepositoryImpl.mapper.mapToEntity(response) : userProgress;
            }
            default: {
                Ref.ObjectRef userHolder = (Ref.ObjectRef) first;
                UserSessionSyncer userSessionSyncer = (UserSessionSyncer) second;
                SharedUser sharedUser = (SharedUser) obj;
                Intrinsics.checkNotNullParameter(userHolder, "");
                Intrinsics.checkNotNullParameter(userSessionSyncer, "");
                Intrinsics.checkNotNullParameter(sharedUser, "currentUser");
                // The user is stored in the shared holder, so later steps that hold the same Ref
                // can read it.
                userHolder.element = sharedUser;
                // The status is fetched by display name, and LandaRaCallback maps its result into
                // the next Single, so this branch returns a flat-mapped Single rather than a plain
                // value.
                Single single = userSessionSyncer.statusUseCase.fetch(sharedUser.getDisplayName());
                LandaRaCallback landaRaCallback = new LandaRaCallback(userSessionSyncer);
                Objects.requireNonNull(single);
                return new SingleFlatMap<>(single, landaRaCallback);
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
        AnalyticsTracker.logEvent$default(landingViewModel.analytics, AnalyticsEvent.appleSignInError, null, null, false, null, 22);
        AnalyticsTracker.logEvent$default(landingViewModel.analytics, AnalyticsEvent.appleSignInFirebaseError, null, null, false, null, 30);
        // Only the exception message carries over, and tryOnError ignores the error if the emitter
        // has already ended.
        Throwable th = new Throwable(exc.getMessage());
        singleEmitter.tryOnError(th);
    }
}
