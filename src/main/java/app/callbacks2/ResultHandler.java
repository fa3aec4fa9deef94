/*
 * One callback object serves several listener interfaces by casting its single captured target to
 * whatever type the called method needs. onChanged and b switch on variant to pick a body, while
 * e, v, a, d and g ignore variant and always cast target to one fixed type, so the creator must
 * pair the target with the interface the handler is registered under. The bodies keep view-model
 * state, post error or success results, persist or upload data, stream lessons read from CSV, and
 * notify an EventDispatcher's listener for each stored context.
 */
package app.callbacks2;

import android.database.Cursor;

import analytics.AnalyticsEvent;
import app.accountdetails.AccountDetailsViewModel;
import app.content.ExercisesProgressDto;
import app.exercise.ExerciseRepositoryImpl;
import app.feedback2.HomePresenter;
import app.languages.HeaderUiData;
import app.landing.signin.LandingViewModel;
import app.constants.AppConstants;
import app.lesson.Lesson;
import app.lesson.text.LessonTextHelper;
import app.lessons3.LessonRepositoryImpl;
import app.log.AppLogger;
import logging.LogRequest;
import app.model.Result;
import app.onboarding.SetDailyGoalFragment;
import progress.UserProgress;
import app.shared.StringHelpers;
import app.signup.SignUpViewModel;
import landara.UserSessionSyncer;
import app.tracking.AnalyticsTracker;
import app.tracking.TrackingRepository;
import app.user.SharedUser;

import ads.RaltefenAdsManager;
import ads.z1_2;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity;
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.callbacks3.y_2;

/**
 * Shared callback class; {@code variant} selects which body runs.
 */
public final class ResultHandler implements q7.a_2.a_3, y_2.b_2, ol.f_2, ll.w_2, androidx.lifecycle.Observer, r9.b_2, r9.c_2, r9.d_2 {
    /**
     * Read only by onChanged and b; values without a case fall to the default body rather than
     * failing.
     */
    public final int variant;
    public final Object target;

    public ResultHandler(Object obj, int i2) {
        this.variant = i2;
        this.target = obj;
    }

    /**
     * Variant 4 serves the lesson-completion screen, 6 does nothing, and any other value stores
     * progress on SetDailyGoalFragment.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 4:
                LessonCompletionActivity this$0 = (LessonCompletionActivity) this.target;
                SharedUser sharedUser = (SharedUser) obj;
                LessonCompletionActivity.Companion companion = LessonCompletionActivity.Companion;
                z1_2.g(this$0, "this$0");
                // Stored before the checks so the read below sees the same user.
                this$0.sharedUser = sharedUser;
                LessonTextHelper.TextHelpers helpers = LessonTextHelper.helpers;
                // Only a free user on the in-app ads plan reaches the ad logic; everyone else
                // returns without loading.
                if (helpers.isFreeUser(sharedUser) && helpers.isInAppAdsPlan(this$0.getRemoteConfigManager())) {
                    RaltefenAdsManager adManager = this$0.adManager;
                    String str = null;
                    // A null adManager reaches throw null, which raises NullPointerException.
                    if (adManager == null) {
                        z1_2.o("adManager");
                        throw null;
                    } else if (!adManager.isLoaded) {
                        SharedUser sharedUser2 = this$0.sharedUser;
                        // str stays null when the stored user is null, so the ad load gets no
                        // subscription status.
                        if (sharedUser2 != null) {
                            str = sharedUser2.getAllLanguagesSubStatus();
                        }
                        adManager.loadAd("lessons", str);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                return;
            default:
                SetDailyGoalFragment this$03 = (SetDailyGoalFragment) this.target;
                UserProgress it = (UserProgress) obj;
                int i3 = SetDailyGoalFragment.INITIAL_VALUE;
                z1_2.g(this$03, "this$0");
                this$03.preferences = it;
                return;
        }
    }

    @Override
    public final Object b(Object obj) {
        // Variant 1 handles cursor rows, 2 maps exercise progress, 10 uploads logs, and any other
        // value saves user progress.
        switch (this.variant) {
            case 1:
                y_2 this$0 = (y_2) this.target;
                Cursor cursor = (Cursor) obj;
                f7.a_2 logger = y_2.I;
                // A null target fails here before the cursor is read.
                Objects.requireNonNull(this$0);
                // Each row gives an int from column 0 and a string from column 1, passed to d with
                // MESSAGE_TOO_OLD; the cursor is left open here.
                while (cursor.moveToNext()) {
                    int i2 = cursor.getInt(0);
                    String string = cursor.getString(1);
                    this$0.d(i2, m7.c_2.a_2.MESSAGE_TOO_OLD, string);
                }
                return null;
            case 2:
                ExerciseRepositoryImpl this$02 = (ExerciseRepositoryImpl) this.target;
                List list2 = (List) obj;
                z1_2.g(this$02, "this$0");
                z1_2.g(list2, "it");
                // The mapped list is both returned and stored in the static field below.
                List<ExercisesProgressDto> mapToDto = this$02.parser.mapToDto(list2);
                Objects.requireNonNull(this$02.constants);
                z1_2.g(mapToDto, "list");
                // Assigns a static field, so the stored value is shared by every reader of
                // AppConstants.
                AppConstants.exercisesProgress = mm.r_2.q0(mapToDto);
                return mapToDto;
            case 10:
                TrackingRepository uploader = (TrackingRepository) this.target;
                List list4 = (List) obj;
                z1_2.g(uploader, "this$0");
                z1_2.g(list4, "list");
                LogRequest logRequest = new LogRequest(list4);
                // The upload wraps the whole list in one LogRequest.
                ll.t_2 single = uploader.api.uploadLogEventsToServer(logRequest);
                Objects.requireNonNull(single);
                // Turns the Single into an Observable as RxJava does: a fusable source converts
                // itself, any other is wrapped in SingleToObservable.
                return single instanceof io.reactivex.internal.fuseable.FuseToObservable ? ((io.reactivex.internal.fuseable.FuseToObservable) single).fuseToObservable() : new io.reactivex.internal.operators.single.SingleToObservable<>(single);
            default:
                UserSessionSyncer this$05 = (UserSessionSyncer) this.target;
                UserProgress it = (UserProgress) obj;
                z1_2.g(this$05, "this$0");
                z1_2.g(it, "it");
                // Returns whatever the repository's insert returns, with no mapping.
                return this$05.progressRepository.insertUserProgress(it);
        }
    }

    /**
     * Maps each Firebase sign-up failure to a resource message posted as Result.Error on
     * statusEvents, tracking most cases in analytics.
     */
    @Override
    public final void e(Exception exception) {
        SignUpViewModel this$0 = (SignUpViewModel) this.target;
        z1_2.g(this$0, "this$0");
        z1_2.g(exception, "exception");
        // A collision with a code other than the three below posts nothing and tracks nothing.
        if (exception instanceof FirebaseAuthUserCollisionException) {
            String errorCode = ((FirebaseAuthUserCollisionException) exception).getErrorCode();
            if (z1_2.b(errorCode, "ERROR_EMAIL_ALREADY_IN_USE")) {
                AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.createEmailErrorEmailAlreadyInUse, null, null, false, null, 30);
                String string = this$0.resources.getString(R.string.firebase_error_already_in_use);
                z1_2.f(string, "resources.getString(R.st…ase_error_already_in_use)");
                this$0.statusEvents.postValue(new Result.Error<>(string, null));
            } else if (z1_2.b(errorCode, "ERROR_CREDENTIAL_ALREADY_IN_USE")) {
                AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.createEmailErrorCredsAlreadyInUse, null, null, false, null, 30);
                String string2 = this$0.resources.getString(R.string.firebase_error_credentials_in_use);
                z1_2.f(string2, "resources.getString(R.st…error_credentials_in_use)");
                this$0.statusEvents.postValue(new Result.Error<>(string2, null));
            } else if (z1_2.b(errorCode, "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL")) {
                AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.createEmailErrorDiffCredsUsed, null, null, false, null, 30);
                String string3 = this$0.resources.getString(R.string.firebase_error_exists_with_diff_credentials);
                z1_2.f(string3, "resources.getString(R.st…ts_with_diff_credentials)");
                this$0.statusEvents.postValue(new Result.Error<>(string3, null));
            }
        } else if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.createEmailAlreadySignedUp, null, null, false, null, 30);
            String string4 = this$0.resources.getString(R.string.firebase_error_invalid_email);
            z1_2.f(string4, "resources.getString(R.st…base_error_invalid_email)");
            this$0.statusEvents.postValue(new Result.Error<>(string4, null));
        } else if (exception instanceof FirebaseAuthWeakPasswordException) {
            // The weak-password case posts a message but tracks no event.
            String string5 = this$0.resources.getString(R.string.firebase_error_weak_password);
            z1_2.f(string5, "resources.getString(R.st…base_error_weak_password)");
            this$0.statusEvents.postValue(new Result.Error<>(string5, null));
        } else {
            // Unrecognized exceptions are logged with their stack, then posted and tracked with
            // the generic message.
            AppLogger.logException(exception, "Firebase: createUserWithEmail:failure");
            String string6 = this$0.resources.getString(R.string.firebase_generic_error);
            z1_2.f(string6, "resources.getString(R.st…g.firebase_generic_error)");
            this$0.statusEvents.postValue(new Result.Error<>(string6, null));
            AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.createEmailGenericError, null, null, false, null, 30);
        }
    }

    /**
     * Only a successful task posts; a failed task leaves resultLiveData unchanged.
     */
    @Override
    public final void v(com.google.android.gms.tasks.Task gVar) {
        AccountDetailsViewModel this$0 = (AccountDetailsViewModel) this.target;
        z1_2.g(this$0, "this$0");
        z1_2.g(gVar, "task");
        if (gVar.isSuccessful()) {
            this$0.resultLiveData.postValue(new Result.Success<>(Boolean.TRUE));
        }
    }

    /**
     * Reads lessons from the CSV named by a string resource and emits the whole list through c.
     */
    @Override
    public final void a(ll.u_2 emitter) throws IOException {
        LessonRepositoryImpl this$0 = (LessonRepositoryImpl) this.target;
        z1_2.g(this$0, "this$0");
        z1_2.g(emitter, "emitter");
        try {
            String string = this$0.context.getString(R.string.spanish_mexican_lessons);
            z1_2.f(string, "context.getString(R.stri….spanish_mexican_lessons)");
            // An IOException from this read is not caught and leaves through the method's throws
            // clause.
            List<? extends Lesson> lessonsList = this$0.readLessonsFromCsv(string, "mexican");
            ((xl.a_2.a_3) emitter).c(lessonsList);
        } catch (IndexOutOfBoundsException e) {
            // The new Throwable keeps only the message, not the original exception.
            Throwable th = new Throwable(e.getMessage());
            // When d returns false the throwable is handed to em.a_2.b instead.
            if (!((xl.a_2.a_3) emitter).d(th)) {
                em.a_2.b(th);
            }
            AppLogger.logError(StringHelpers.appendThrowable(e, new StringBuilder("Could not read spanish_mexican_lessons.csv file: ")));
        }
    }

    /**
     * Reached through UiRunnable variant 0, which hands a variant-0 ResultHandler to the uploader;
     * target must be an EventDispatcher.
     */
    @Override
    public final Object d() {
        EventDispatcher this$0 = (EventDispatcher) this.target;
        // Calls the listener once with 1 for each context that store.H() returns, and returns
        // null.
        for (i7.p_2 transportContext : this$0.store.H()) {
            this$0.listener.b(transportContext, 1);
        }
        return null;
    }

    @Override
    public final void g() {
        LandingViewModel this$0 = (LandingViewModel) this.target;
        z1_2.g(this$0, "this$0");
        // Only records the exit event; no state changes.
        AnalyticsTracker.track$default(this$0.analytics, AnalyticsEvent.didExitAppleSignIn, null, null, false, null, 30);
    }
}
