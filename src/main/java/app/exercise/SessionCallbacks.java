/*
 * Instances act as small callbacks bound to one target object, f$0. g, a, d and onComplete ignore
 * the kind and always cast f$0 to one fixed type. f, i and b switch on the kind, and each switch's
 * default branch catches every kind not listed in that method. Kinds that are not listed therefore
 * fall into the default branch's cast and fail there, unless f$0 happens to fit it. Results flow
 * back either as a return value (b, d), through the emitter (a), or as side effects on the
 * target's fields, presenter, view or analytics.
 */
package app.exercise;

import android.database.Cursor;

import androidx.appcompat.widget.r0_2;
import androidx.lifecycle.r_2;

import analytics.AnalyticsEvent;

import app.auth4.AuthRepositoryImpl;

import ads.z1_2;

import app.callbacks.CallbackDispatcher;

import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity;
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity;
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity;
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import app.lesson.completion.CompletionView;

import onboarding.MailingListConsentBody;

import app.network.util.ReferralStateObserver;

import app.di.screens.HomeViewModel;

import app.landing.signin.LandingViewModel;

import app.lessons3.LessonProgressLogger;
import app.lessons3.LessonRepositoryImpl;

import ll.t_2;
import ll.u_2;
import ll.w_2;

import logging.AppLogger;

import mainview.MainViewMvc;

import progress.UserProgress;

import app.callbacks3.y_2;

import ui.profile.ProfileFragment;

import app.profile.ProfileMvc;

import app.progress.update.UserProgressViewModel;

import app.exercisesession.ExercisesSessionViewModel;
import app.exercisesession.UserProgressErrorHandler;
import app.exercisesession.UserProgressSuccessHandler;

import app.tracking.AnalyticsTracker;

import app.tuple.Tuple5;

import app.lesson.text.LessonTextHelper;
import app.lesson.text.OptionalValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * One class serves many unrelated callback interfaces; the constructor's int picks which branch a
 * multi-case method runs, and f$0 must be of the type that branch casts it to.
 * Kind 9 (another version's home presenter's navigation listener; that presenter is left out) has no body here.
 */
public final class SessionCallbacks implements ol.d_2, q7.a_2.a_3, y_2.b_2, ol.f_2, w_2,
    com.google.android.gms.tasks.OnCompleteListener, r_2, r9.b_2 {
    /**
     * Set once in the constructor and read only by the switches in f, i and b; it picks which
     * branch runs.
     */
    public final int $r8$classId;
    /**
     * The only captured state; each branch casts it, so a mismatch shows up as ClassCastException
     * only when that callback fires.
     */
    public final Object f$0;

    /**
     * Kind-independent: logs didExitAppleSignIn with no attribute map, so f$0 must be a
     * LandingViewModel whenever g can be called.
     */
    @Override
    public final void g() {
        LandingViewModel this$0 = (LandingViewModel) this.f$0;
        z1_2.g(this$0, "this$0");
        AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.didExitAppleSignIn, null, null, false, null, 30);
    }

    /**
     * Nothing here checks obj against i; the pairing is enforced only by the casts in the methods.
     */
    public SessionCallbacks(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * Builds a MailingListConsentBody for the signed-in Firebase user and hands it to the emitter,
     * or hands the emitter an error that names which piece was missing.
     */
    @Override
    public void a(u_2 emitter) throws InterruptedException, ExecutionException {
        AuthRepositoryImpl this$0 = (AuthRepositoryImpl) this.f$0;
        z1_2.g(this$0, "this$0");
        z1_2.g(emitter, "emitter");
        com.google.firebase.auth.FirebaseUser currentUser = this$0.auth.getCurrentUser();
        if (currentUser != null) {
            com.google.firebase.auth.FirebaseUser user = currentUser;
            // getIdToken(true) forces Firebase to refresh the token instead of returning a cached
            // one.
            com.google.android.gms.tasks.Task<com.google.firebase.auth.GetTokenResult> task = user.getIdToken(true);
            z1_2.f(task, "user.getIdToken(true)");
            String idToken = r9.j_2.a(task).getToken();
            String userId = user.getUid();
            String providerId = user.getProviderId();
            // The stored target language is used as is; with no stored value the body falls back
            // to "japanese".
            String languageString = this$0.sharedPrefs.getString("CURRENT_TARGET_LANGUAGE");
            if (languageString == null) {
                languageString = "japanese";
            }
            String language = languageString;
            // A null token and a null user take the same path: when the emitter's d returns false,
            // the same Throwable goes to em.a_2.b.
            if (idToken != null) {
                ((xl.a_2.a_3) emitter).c(new MailingListConsentBody(idToken, language, userId, providerId, "android", true));
            } else {
                Throwable tryOnError = new Throwable(" requestMailConsent Failed: Firebase id token is null");
                if (!((xl.a_2.a_3) emitter).d(tryOnError)) {
                    em.a_2.b(tryOnError);
                }
            }
        } else {
            Throwable tryOnError2 = new Throwable(" requestMailConsent Failed: Firebase User is null");
            if (!((xl.a_2.a_3) emitter).d(tryOnError2)) {
                em.a_2.b(tryOnError2);
            }
        }
    }

    /**
     * Kind-independent; it returns whatever n() gives for the p7.c_2 held in f$0.
     */
    @Override
    public final Object d() {
        return ((p7.c_2) this.f$0).n();
    }

    /**
     * Kind 0 logs postSessionResultsFailed with a one-entry timestamp map, built from a single
     * Pair. Any other kind treats f$0 as a HomeViewModel and value as an OptionalValue.
     */
    @Override
    public void f(Object value) {
        switch (this.$r8$classId) {
            case 0:
                ExerciseRepositoryImpl this$0 = (ExerciseRepositoryImpl) this.f$0;
                Throwable it = (Throwable) value;
                z1_2.g(this$0, "this$0");
                String timestamp = this$0.formatter.gmtTimestamp();
                Map attributes = a7.b_2.q(new kotlin.Pair<>("timestamp", timestamp));
                AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.postSessionResultsFailed, null, null, false, attributes, 14);
                break;
            default:
                HomeViewModel this$02 = (HomeViewModel) this.f$0;
                OptionalValue language = (OptionalValue) value;
                z1_2.g(this$02, "this$0");
                // An empty OptionalValue leaves languageSource unchanged, and a present value must
                // be a String or the cast throws.
                if (language.value != null) {
                    this$02.languageSource.setValue((String) language.value);
                    break;
                }
                break;
        }
    }

    /**
     * Kind 5 and kind 8 have their own branches. The default branch covers every other kind; its
     * place before case 8 does not change matching.
     */
    @Override
    public void i(Object value) {
        switch (this.$r8$classId) {
            case 5:
                ExercisesSessionActivity this$0 = (ExercisesSessionActivity) this.f$0;
                // The Integer is only cast; its value never affects the branch.
                Integer it = (Integer) value;
                int sessionFlags = ExercisesSessionActivity.DEFAULT_FLAGS;
                z1_2.g(this$0, "this$0");
                LessonTextHelper.TextHelpers lessonTextHelper = LessonTextHelper.helpers;
                // Ads and the progress fetch start only for a free user whose remote config is not
                // an in-app-ads plan; otherwise nothing changes.
                if (lessonTextHelper.isFreeUser(this$0.subscriptionInfo) && !lessonTextHelper.isInAppAdsPlan(this$0.getRemoteConfigManager())) {
                    this$0.showAds = true;
                    ExercisesSessionViewModel exercisesSessionViewModel = this$0.getViewModel();
                    io.reactivex.Single userProgress = exercisesSessionViewModel.userProgressRepository.getUserProgress();
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(exercisesSessionViewModel, 4);
                    // A null Single from the repository throws NullPointerException here, before
                    // showAds has any effect on a subscription.
                    Objects.requireNonNull(userProgress);
                    io.reactivex.disposables.Disposable subscribe = gm.b_2.e(new xl.g(userProgress, callbackDispatcher).m(exercisesSessionViewModel.ioScheduler), UserProgressErrorHandler.INSTANCE, UserProgressSuccessHandler.INSTANCE);
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = exercisesSessionViewModel.disposable;
                    z1_2.h(compositeDisposable, "compositeDisposable");
                    // Adding the subscription to the view model's CompositeDisposable means
                    // disposing that composite also disposes this fetch.
                    compositeDisposable.add(subscribe);
                    break;
                }
                break;
            default:
                ProfileFragment this$02 = (ProfileFragment) this.f$0;
                UserProgress it2 = (UserProgress) value;
                int profileFlag = ProfileFragment.DEFAULT_FLAG;
                z1_2.g(this$02, "this$0");
                // The field is written first because the setLanguage step below reads it back, and
                // there it is therefore non-null.
                this$02.userProgress = it2;
                ProfileMvc profileMvc = this$02.presenter;
                // Each presenter step re-reads the field, so a null presenter just skips that
                // step, and the other steps still run.
                if (profileMvc != null) {
                    profileMvc.setGenderVisibility(it2.getCurrentTargetLanguage());
                }
                ProfileMvc profileMvc2 = this$02.presenter;
                if (profileMvc2 != null) {
                    String targetLanguageVariant = it2.getTargetLanguageVariant();
                    UserProgress userProgress2 = this$02.userProgress;
                    profileMvc2.setLanguage(targetLanguageVariant, userProgress2 != null ? userProgress2.getCurrentTargetLanguage() : null);
                }
                ProfileMvc profileMvc3 = this$02.presenter;
                if (profileMvc3 != null) {
                    profileMvc3.setMarginForLanguage(it2.getCurrentTargetLanguage());
                }
                ProfileMvc profileMvc4 = this$02.presenter;
                if (profileMvc4 != null) {
                    profileMvc4.setGenderText(it2.getGenderIdentity());
                    break;
                }
                break;
            case 8:
                MainActivity this$03 = (MainActivity) this.f$0;
                kotlin.Pair it3 = (kotlin.Pair) value;
                int mainFlag = MainActivity.DEFAULT_ZERO;
                z1_2.g(this$03, "this$0");
                // The Pair is expected as (Boolean, String). For example, (true, "msg") shows a
                // banner with "msg", while (false, anything) does nothing.
                if (((Boolean) it3.getFirst()).booleanValue()) {
                    MainViewMvc mainView = this$03.mvcView;
                    if (mainView != null) {
                        mainView.showFeedbackBanner((String) it3.getSecond());
                        break;
                    } else {
                        z1_2.o("mvcView");
                        // throw null raises NullPointerException, so a missing mvcView stops the
                        // callback after z1_2.o runs.
                        throw null;
                    }
                }
                break;
        }
    }

    @Override
    public Object b(Object tuple) {
        switch (this.$r8$classId) {
            case 1:
                y_2 this$0 = (y_2) this.f$0;
                Cursor cursor = (Cursor) tuple;
                f7.a_2 logger = y_2.I;
                Objects.requireNonNull(this$0);
                // Each row supplies an int id from column 0 and a string from column 1, and is
                // passed to d with MAX_RETRIES_REACHED. An empty cursor makes no calls, and the
                // branch still returns null.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String string = cursor.getString(1);
                    this$0.d(id, m7.c_2.a_2.MAX_RETRIES_REACHED, string);
                }
                return null;
            case 2:
                // Cut: another version's progress save (its lessons.LessonSaver stands nowhere, nothing creates kind 2); LessonRepositoryImpl.clearUserData saves it.
                return null;
            case 6:
                UserProgressViewModel this$03 = (UserProgressViewModel) this.f$0;
                UserProgress it4 = (UserProgress) tuple;
                z1_2.g(this$03, "this$0");
                z1_2.g(it4, "it");
                // Returns the repository's insert result for the given progress, so the caller
                // receives that value directly.
                return this$03.repository.insertUserProgress(it4);
            default:
                BillingManagerImpl this$04 = (BillingManagerImpl) this.f$0;
                List singles = (List) tuple;
                z1_2.g(this$04, "this$0");
                z1_2.g(singles, "singles");
                // delayErrors is true and concurrency is unbounded, so every Single in the list
                // runs, and any error is held back until all of them finish.
                io.reactivex.Flowable flatMapped = io.reactivex.Flowable.fromIterable(singles).flatMapSingle(single -> (io.reactivex.SingleSource) single, true, Integer.MAX_VALUE);
                ReferralStateObserver referralStateObserver = new ReferralStateObserver(this$04, 14);
                // Each emitted value becomes a Completable through ReferralStateObserver kind 14.
                // With delayErrors false, the first failure ends the combined Completable.
                return flatMapped.flatMapCompletable(referralStateObserver, false, Integer.MAX_VALUE);
        }
    }

    /**
     * The task's result is never read here, so the success log line is written for any task that
     * completes.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        LessonCompletionActivity this$0 = (LessonCompletionActivity) this.f$0;
        LessonCompletionActivity.Companion companion = LessonCompletionActivity.Companion;
        z1_2.g(this$0, "this$0");
        z1_2.g(task, "it");
        AppLogger.log("In App Review Success");
        CompletionView completionView = this$0.getCompletionView();
        // A missing completion view throws, so the feedback is hidden only while the view exists.
        if (completionView != null) {
            completionView.hideFeedback();
            // Cut: the review result's log (getProgressLogger(), reviewResult) stands nowhere in this version.
        } else {
            z1_2.o("viewMvc");
            throw null;
        }
    }
}
