/*
 * Adapts captured objects to the callback interfaces used by RxJava, Google Play services tasks,
 * Play Billing and analytics code, with one instance for each wiring. The captured object in f$0
 * and the kind number together decide what happens. apply, onFailure and i switch on kind, while
 * subscribe, onQueryResult, logEvent and onComplete ignore kind and cast f$0 to one fixed type. An
 * instance therefore has to be built with the f$0 that its callback casts to, or that cast throws
 * ClassCastException. Each result is pushed into the emitter, view, activity or repository held in
 * f$0, or is returned to the caller.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity;
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity;
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity;

import analytics.AnalyticsEvent;
import app.analyticsevents.EventLogger;
import app.analyticsproxy.AnalyticsProxy;
import com.google.firebase.auth.FirebaseUser;
import com.android.billingclient.api.BillingResult;
import chatviewmodel.ChatViewModel;
import app.collections.CollectionUtils;
import app.collections.MapUtils;
import app.common.Checks;
import app.common.Messages;
import app.databinding.LessonPreviewBinding;
import app.exercise.ExerciseRepositoryImpl;
import app.exercise.OrderComparator;
import app.exercises.ExercisesProgressEntity;
import app.gtask.CompleteListener;
import app.gtask.FailureListener;
import com.google.android.gms.tasks.Task;
import language.LanguageVariant;
import app.lesson.LessonDto;
import app.lesson.text.LessonTextHelper;
import logging.AppLogger;
import app.onboarding.LessonPreviewFragment;
import onboarding3.PreviewUIData;
import ui.profile.ProfileFragment;
import app.profile.ProfileMvc;
import app.progress.update.UserProgressViewModel;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.plugins.RxJavaPlugins;
import progress.UserProgress;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import landara.UserSessionSyncer;
import app.tracking.AnalyticsTracker;
import tutor.TutorRepository;
import app.tutor.Tutor;
import app.user.SharedUser;
import kotlin.Pair;
import app.utils.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LiveDataObserver implements androidx.arch.core.util.Function, EventLogger, FailureListener,
        io.reactivex.functions.Function, SingleOnSubscribe, androidx.lifecycle.r_2, CompleteListener {
    /**
     * The captured receiver. It is a repository, view model, activity, fragment, emitter or proxy,
     * depending on the kind and on the callback that is used.
     */
    public final Object f$0;
    /**
     * Selects the branch in apply, onFailure and i. A kind that a switch does not name reaches
     * that switch's default branch.
     */
    public final int kind;

    public LiveDataObserver(Object object, int kind) {
        this.kind = kind;
        this.f$0 = object;
    }

    /**
     * Loads the tutor list on subscription. The file name comes from a string resource,
     * readTutorCsv parses that file with the "am" argument, and the list is emitted as the
     * single's value.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        TutorRepository tutorRepository = (TutorRepository) f$0;
        Checks.checkParameter(tutorRepository, "this$0");
        Checks.checkParameter(emitter, "emitter");
        // Only IndexOutOfBoundsException becomes an error signal here. Other exceptions leave
        // subscribe, and RxJava's Single.create forwards them to the emitter.
        try {
            String fileName = tutorRepository.context.getString(com.raltefen.kaizenlanguages.R.string.japanese_tutors);
            Checks.checkExpression(fileName, "context.getString(R.string.japanese_tutors)");
            List<Tutor> tutors = tutorRepository.readTutorCsv(fileName, "am");
            emitter.onSuccess(tutors);
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            AppLogger.debug(ExceptionText.withMessage(indexOutOfBoundsException,
                    android.support.v4.media.a_2.c("Could not read Japanese Tutors file")));
            Throwable error = new Throwable(ExceptionText.withMessage(indexOutOfBoundsException,
                    android.support.v4.media.a_2.c("Could not read Tutors file")));
            // tryOnError returns false once the emitter is disposed or already terminated. The
            // error then goes to the global RxJavaPlugins handler instead of being lost.
            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        }
    }

    /**
     * Each branch casts both f$0 and the argument to the types that branch expects, so the kind
     * has to match what was captured.
     */
    @Override
    public Object apply(Object object) {
        String targetLanguageVariant = null;
        Object result = null;
        switch (kind) {
            case 3: {
                ExerciseRepositoryImpl exerciseRepositoryImpl = (ExerciseRepositoryImpl) f$0;
                List list = (List) object;
                Checks.checkParameter(exerciseRepositoryImpl, "this$0");
                Checks.checkParameter(list, "list");
                // Sorting with OrderComparator first decides which entry counts as first and which
                // as last, before the search below.
                List sorted = CollectionUtils.sortedWith(list, new OrderComparator<>());
                Iterator iterator = sorted.iterator();
                // first entry that is not yet fully completed
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((ExercisesProgressEntity) next).getPercentageProgress() < 100) {
                        result = next;
                        break;
                    }
                }
                // With no unfinished entry, the last sorted entry is mapped instead. For sorted
                // progress values 100, 40, 0 the 40 entry is picked, and for 100, 100 the second
                // 100 is picked. An empty list also takes the fallback path.
                ExercisesProgressEntity unfinished = (ExercisesProgressEntity) result;
                return unfinished == null
                        ? exerciseRepositoryImpl.parser.map((ExercisesProgressEntity) CollectionUtils.last(sorted))
                        : exerciseRepositoryImpl.parser.map(unfinished);
            }
            case 5: {
                ChatViewModel chatViewModel = (ChatViewModel) f$0;
                Observable errors = (Observable) object;
                Checks.checkParameter(chatViewModel, "this$0");
                Checks.checkParameter(errors, "error");
                // Each error is passed on after 500 ms, and only the first retryLimit errors pass.
                // The returned Observable then completes, so a retryLimit of 0 makes it complete
                // at once.
                return errors.take(chatViewModel.retryLimit).delay(500L, TimeUnit.MILLISECONDS);
            }
            case 9: {
                UserProgressViewModel userProgressViewModel = (UserProgressViewModel) f$0;
                UserProgress progress = (UserProgress) object;
                Checks.checkParameter(userProgressViewModel, "this$0");
                Checks.checkParameter(progress, "it");
                return userProgressViewModel.repository.insertUserProgress(progress);
            }
            default: {
                // The incoming Throwable is only checked. This branch replaces the failure with a
                // SharedUser built from the user who is currently signed in.
                UserSessionSyncer userSessionSyncer = (UserSessionSyncer) f$0;
                Throwable throwable = (Throwable) object;
                Checks.checkParameter(userSessionSyncer, "this$0");
                Checks.checkParameter(throwable, "it");
                FirebaseUser user = userSessionSyncer.auth.getCurrentUser();
                AppUtils.Companion utils = AppUtils.Companion;
                String displayName = utils.displayName(user);
                // A missing user or uid leaves result null, which becomes a SingleError below.
                // When uid is set, result always ends as the SharedUser, because the earlier
                // variant assignment is overwritten straight after.
                if (user != null) {
                    String uid = user.getUid();
                    if (uid != null) {
                        String email = user.getEmail();
                        String learningLanguage = LessonTextHelper.helpers.getTargetLanguage(userSessionSyncer.sharedPrefs).getValue();
                        LanguageVariant language = LessonTextHelper.helpers.getTargetLanguageVariant(userSessionSyncer.sharedPrefs);
                        // targetLanguageVariant stays null when no variant is set and is passed
                        // on as null.
                        if (language != null) {
                            targetLanguageVariant = language.getValue();
                            result = targetLanguageVariant;
                        }
                        result = new SharedUser(uid, displayName, email, null, null, null, null, null, null, null, null,
                                null, 0, 0, 0, 0, 0, learningLanguage, targetLanguageVariant);
                    }
                }
                SingleSource single;
                // The Single either carries the SharedUser or fails with a fresh Throwable, so a
                // subscriber never receives a null value.
                if (result != null) {
                    single = new SingleJust<>(result);
                } else {
                    Throwable missingUser = new Throwable("SharedUSer is null");
                    java.util.concurrent.Callable callable = Functions.justCallable(missingUser);
                    single = new SingleError<>(callable);
                }
                return single;
            }
        }
    }

    /**
     * Delivers the billing result and the list together as one Pair, without reading kind. The
     * isDisposed check skips the emission once the subscriber has gone.
     */
    public void onQueryResult(BillingResult billingResult, List list) {
        SingleEmitter emitter = (SingleEmitter) f$0;
        Checks.checkParameter(emitter, "$emitter");
        Checks.checkParameter(billingResult, "result");
        Checks.checkParameter(list, "list");
        SingleEmitter singleEmitter = emitter;
        if (!singleEmitter.isDisposed()) {
            singleEmitter.onSuccess(new Pair<>(billingResult, list));
        }
    }

    /**
     * Kind 2 fails a Completable. Every other kind logs the failure and records a remote-config
     * fetch error event.
     */
    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 2: {
                CompletableEmitter emitter = (CompletableEmitter) f$0;
                Checks.checkParameter(emitter, "$emitter");
                Checks.checkParameter(exception, "it");
                AppLogger.error(Messages.appendMessage(exception, new StringBuilder().append("Update User Name Failed: "), ' '));
                // Only the message is carried into the new Throwable, so the subscriber sees
                // neither the original exception type nor its stack trace.
                Throwable error = new Throwable(exception.getMessage());
                emitter.onError(error);
                return;
            }
            default: {
                AnalyticsTracker tracker = (AnalyticsTracker) f$0;
                Checks.checkParameter(tracker, "this$0");
                Checks.checkParameter(exception, "error");
                AppLogger.debug("fetchAndActivate:" + exception.getMessage());
                // The event carries three parameters: the locale tag and support language read
                // from shared preferences, and the exception message, which can be null.
                Pair[] params = new Pair[3];
                String locale = LessonTextHelper.helpers.getLocaleTag(tracker.sharedPrefs);
                params[0] = new Pair<>("locale", locale);
                String localisedLanguage = LessonTextHelper.helpers.getSupportLanguage(tracker.sharedPrefs);
                params[1] = new Pair<>("localised_language", localisedLanguage);
                String message = exception.getMessage();
                params[2] = new Pair<>("error_message", message);
                Map map = MapUtils.mapOf(params);
                AnalyticsTracker.logEvent$default(tracker, AnalyticsEvent.remoteConfigFetchError, null, null, false, map, 14);
                return;
            }
        }
    }

    /**
     * Reads proxy.eventLogger on every call, so after the connector handler in LiveDataObserver2
     * swaps in its BlockingEventLogger, later events reach that logger.
     */
    @Override
    public void logEvent(String name, Bundle bundle) {
        ((AnalyticsProxy) f$0).eventLogger.logEvent(name, bundle);
    }

    /**
     * Kinds 6, 7 and 10 store or show the received value on the captured screen, and any other
     * kind ignores it.
     */
    @Override
    public void i(Object object) {
        switch (kind) {
            case 6: {
                LessonCompletionActivity activity = (LessonCompletionActivity) f$0;
                LessonDto lesson = (LessonDto) object;
                LessonCompletionActivity.Companion companion = LessonCompletionActivity.Companion;
                Checks.checkParameter(activity, "this$0");
                // Only stores the lesson on the activity; nothing is redrawn in this branch.
                activity.lesson = lesson;
                return;
            }
            case 7: {
                ExercisesSessionActivity activity = (ExercisesSessionActivity) f$0;
                UserProgress progress = (UserProgress) object;
                Checks.checkParameter(activity, "this$0");
                activity.freeLessonsConfig = progress;
                return;
            }
            case 10: {
                LessonPreviewFragment fragment = (LessonPreviewFragment) f$0;
                PreviewUIData preview = (PreviewUIData) object;
                Checks.checkParameter(fragment, "this$0");
                Checks.checkExpression(preview, "it");
                // binding is read again before each view is filled. A null binding ends in
                // throwUninitialized, and the throw null line raises a NullPointerException only
                // if that call returns.
                LessonPreviewBinding binding = fragment.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding.titleTv).setText(preview.getTitle());
                LessonPreviewBinding descriptionBinding = fragment.binding;
                if (descriptionBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) descriptionBinding.descriptionTv).setText(preview.getSubTitle());
                // The main preview image is taken from the background resource of the preview's
                // tutors entry.
                int imageRes = preview.getTutors().getBackgroundRes();
                AppUtils.Companion utils = AppUtils.Companion;
                LessonPreviewBinding imageBinding = fragment.binding;
                if (imageBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                AppCompatImageView view = (AppCompatImageView) imageBinding.lessonPreviewMainIv;
                Context context = fragment.requireContext();
                Checks.checkExpression(view, "lessonPreviewMainIv");
                utils.loadImage(view, imageRes, context, 2, -1);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Runs when the task finishes, whether it succeeded or failed, because the task's result is
     * never read.
     */
    @Override
    public void onComplete(Task task) {
        LandingActivity activity = (LandingActivity) f$0;
        Checks.checkParameter(activity, "this$0");
        Checks.checkParameter(task, "it");
        // A finishing activity does not launch the sign-in screen, so the launch is skipped in
        // that case.
        if (!activity.isFinishing()) {
            GoogleSignInClient client = activity.googleSignInClient;
            if (client == null) {
                Checks.throwUninitialized("googleSignInClient");
                throw null;
            }
            // the client's sign-in intent, as the client's sign-in mode makes it
            Intent intent = client.getSignInIntent();
            // The sign-in result comes back to the activity under request code 1278.
            activity.startActivityForResult(intent, 1278);
        }
    }
}
