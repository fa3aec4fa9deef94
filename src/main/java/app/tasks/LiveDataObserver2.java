/*
 * Another adapter that switches on kind, built around a captured object in f$0. apply builds Rx
 * work for sign-in: either the referral-code check call, or a Completable that runs a PairCallable
 * and then logs the database update. handle wires the analytics connector into Crashlytics once
 * the connector becomes available, swapping the proxy's breadcrumb source and event logger under
 * the proxy's lock. onFailure and i push results into activities and fragments. i chooses its
 * target by kind, while handle and onFailure ignore kind and cast f$0 to a fixed type.
 */
package app.tasks;

import android.net.Uri;
import android.util.Log;

import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity;
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity;
import com.raltefen.kaizenlanguages.ui.selectkana.SelectKanaActivity;
import com.raltefen.kaizenlanguages.ui.writing.kanawriting.controller.KanaWritingActivity;

import app.analyticsevents.BlockingEventLogger;
import app.analyticsproxy.AnalyticsListener;
import app.analyticsproxy.AnalyticsProxy;
import app.auth4.AuthRepositoryImpl;
import app.breadcrumbs.BreadcrumbHandler;
import app.breadcrumbsource.BreadcrumbCollector;
import app.common.Checks;
import app.crashlog.CrashLogger;
import app.deferred.DeferredValue;
import app.deferred.InstanceProvider;
import kana.writing.KanaWritingMvc;
import app.kana2.KanaCharacter;
import app.landing.signin.DbUpdatedLogger;
import app.landing.signin.LandingViewModel;
import app.landing.signin.PairCallable;
import app.lesson.LessonDto;
import app.lesson.completion.CompletionView;
import logging.AppLogger;
import app.measurement.MeasurementConnector;
import app.onboarding.LessonPreviewFragment;
import app.origin.OriginEventLogger;
import app.gtask.FailureListener;
import ui.profile.ProfileFragment;
import app.profile.ProfileMvc;
import app.referral.ReferralBody;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import progress.UserProgress;
import kotlin.Pair;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class LiveDataObserver2 implements androidx.arch.core.util.Function, DeferredValue.Handler,
        io.reactivex.functions.Function, FailureListener, androidx.lifecycle.r_2, androidx.activity.result.b_2 {
    /**
     * The captured receiver. Its type depends on the kind and on which callback is used.
     */
    public final Object f$0;
    public final int kind;

    public LiveDataObserver2(Object object, int kind) {
        this.kind = kind;
        this.f$0 = object;
    }

    /**
     * Kind 3 forwards the referral body to the API. Any other kind treats the argument as a Pair
     * for the landing view model.
     */
    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 3: {
                AuthRepositoryImpl authRepositoryImpl = (AuthRepositoryImpl) f$0;
                ReferralBody body = (ReferralBody) object;
                Checks.checkParameter(authRepositoryImpl, "this$0");
                Checks.checkParameter(body, "body");
                return authRepositoryImpl.api.checkReferralCode(body);
            }
            default: {
                LandingViewModel viewModel = (LandingViewModel) f$0;
                Pair pair = (Pair) object;
                Checks.checkParameter(viewModel, "this$0");
                Checks.checkParameter(pair, "pair");
                PairCallable callable = new PairCallable(pair, viewModel);
                // CompletableFromCallable runs the callable only when it is subscribed, completes
                // when the callable returns and errors if it throws. The update log therefore runs
                // only after a normal completion.
                return new CompletableFromCallable(callable).doOnComplete(DbUpdatedLogger.INSTANCE::run);
            }
        }
    }

    /**
     * Ignores the value it is given.
     */
    @Override
    public void c(Object object) {
    }

    /**
     * Runs once the deferred analytics connector becomes available, and provider.get yields that
     * connector.
     */
    @Override
    public void handle(InstanceProvider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) f$0;
        Objects.requireNonNull(proxy);
        CrashLogger logger = CrashLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        MeasurementConnector connector = (MeasurementConnector) provider.get();
        OriginEventLogger originEventLogger = new OriginEventLogger(connector);
        AnalyticsListener listener = new AnalyticsListener();
        // Registration under the "clx" origin is tried first, with a fallback to "crash". A null
        // handle means the listener could not be registered under that origin.
        MeasurementConnector.ListenerHandle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this fallback notice is written only when debug logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // If both origins return null, the proxy keeps its earlier breadcrumb source and event
        // logger.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbCollector breadcrumbSource = new BreadcrumbCollector(22, null);
            BlockingEventLogger eventLogger = new BlockingEventLogger(originEventLogger, 500, TimeUnit.MILLISECONDS);
            // The handler list is copied and both fields are swapped in one block under the
            // proxy's monitor. Code that synchronizes on the same proxy therefore sees either the
            // old pair or the new pair, never a mix.
            synchronized (proxy) {
                // hand the handlers collected so far over to the new breadcrumb source
                for (BreadcrumbHandler handler : proxy.breadcrumbHandlers) {
                    breadcrumbSource.addHandler(handler);
                }
                // The listener gets the same two objects that are stored on the proxy, so both
                // sides share one breadcrumb source and one event logger.
                listener.breadcrumbReceiver = breadcrumbSource;
                listener.eventReceiver = eventLogger;
                proxy.breadcrumbSource = breadcrumbSource;
                proxy.eventLogger = eventLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Fallback for a failed in-app review: the activity's completion view shows the daily-goal
     * dialog with the review-error title and the continue text.
     */
    @Override
    public void onFailure(Exception exception) {
        LessonCompletionActivity activity = (LessonCompletionActivity) f$0;
        LessonCompletionActivity.Companion companion = LessonCompletionActivity.Companion;
        Checks.checkParameter(activity, "this$0");
        AppLogger.debug("In App Review Failed open Play Store: " + exception);
        CompletionView viewMvc = activity.viewMvc;
        if (viewMvc == null) {
            Checks.throwUninitialized("viewMvc");
            throw null;
        }
        viewMvc.showDailyGoal(null, com.raltefen.kaizenlanguages.R.string.raltefen_app_review_dialog_error_title,
                com.raltefen.kaizenlanguages.R.string.raltefen_app_review_continue, null);
    }

    /**
     * Kinds 5, 8 and 10 have their own targets, and every other kind goes to the kana-writing
     * branch.
     */
    @Override
    public void i(Object object) {
        switch (kind) {
            case 5: {
                ExercisesSessionActivity activity = (ExercisesSessionActivity) f$0;
                Integer batchNumber = (Integer) object;
                Checks.checkParameter(activity, "this$0");
                // This version's session has no review mode, so every batch loads as non-review (true).
                Checks.checkExpression(batchNumber, "batchNumber");
                activity.loadSessionCards(true, batchNumber);
                return;
            }
            case 8: {
                LessonPreviewFragment fragment = (LessonPreviewFragment) f$0;
                LessonDto lesson = (LessonDto) object;
                Checks.checkParameter(fragment, "this$0");
                fragment.preferences = lesson;
                return;
            }
            case 10: {
                SelectKanaActivity activity = (SelectKanaActivity) f$0;
                UserProgress progress = (UserProgress) object;
                Checks.checkParameter(activity, "this$0");
                activity.dailyProgress = progress;
                return;
            }
            default: {
                KanaWritingActivity activity = (KanaWritingActivity) f$0;
                KanaCharacter character = (KanaCharacter) object;
                Checks.checkParameter(activity, "this$0");
                // A null character and a presenter that is not yet set are both ignored, so early
                // or empty updates do nothing.
                if (character != null) {
                    KanaWritingMvc writingMvc = activity.presenter;
                    if (writingMvc != null) {
                        writingMvc.bindStep(character);
                    }
                }
                return;
            }
        }
    }
}
