/*
 * Packs many small callbacks into one class: each instance pairs a captured object with a kind
 * number, and each interface method casts captured to the type that kind expects before doing its
 * work. b handles kinds 0, 1, 4, 8, 10, 13 and 14 and has a fallback for all others. onChanged
 * handles 5, 6, 7, 9 and 11 and has its own fallback. onData and then ignore kind altogether. The
 * work ranges from running SQL and grouping cursor rows to building reactive chains for view
 * models and reacting to LiveData results on screens.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.Observer;

import ads.z1_2;

import auth.SignInViewModel;
import app.auth4.AuthRepositoryImpl;
import app.callbacks3.LessonQueries;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.di.screens.HomeViewModel;
import app.dialog.DialogBuilder;
import app.exercise.session.ListPresenter;
import app.landing.signin.LandingViewModel;
import app.lessons3.LessonErrorHandler;
import app.model.Result;
import app.network.util.MappingFunction;
import app.model.Signal;
import app.observer.b_2;
import app.observer.Source;
import app.tracking.AnalyticsTracker;
import app.user.SharedUser;
import utils.AppUtils;
import analytics.AnalyticsEvent;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import onboarding.MailingListConsentBody;
import core.ResultHandler;
import feedback2.ConfirmDismissAction;
import feedback2.FeedbackFragment;
import feedback2.FeedbackTypeListener;
import grammarlist.GrammarListView;
import progress.UserProgress;
import io.reactivex.Observable;
import io.reactivex.internal.operators.single.SingleMap;
import app.reportissue.ReportIssueBottomSheet;
import app.reportissue.ReportIssueCallback;
import landara.UserSessionSyncer;
import transcription.TranscriptionClient;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;
import com.raltefen.kaizenlanguages.ui.exercises.grammar.controller.GrammarEncounteredActivity;
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity;
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity;
import com.raltefen.kaizenlanguages.ui.selectkana.SelectKanaActivity;

public final class CallbackDispatcher
        implements ResultHandler, LessonQueries.RowMapper, Source.Listener, Continuation, ol.f_2,
        Observer {
    public final int kind;   // selects which callback body the shared methods run
    /**
     * Cast inside each branch to the type its kind expects; a captured object of another type
     * makes that cast throw ClassCastException.
     */
    public final Object captured;

    public CallbackDispatcher(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object b(Object database) {
        // The argument is named database but takes a different type per kind: a SQLite database, a
        // cursor, a request body, a user, progress, an error stream or a throwable.
        switch (kind) {
            case 0: {
                // Kind 0 runs the captured SQL text as one statement on the given database and
                // returns null.
                String str2 = (String) captured;
                ((SupportSQLiteDatabase) database).execSQL(str2);
                return null;
            }
            case 1: {
                // Groups cursor rows into the captured map keyed by column 0, creating a key's set
                // on its first row. Rows (5,a,b), (5,c,d), (7,e,f) leave two rows under 5 and one
                // under 7. Columns 1 and 2 fill each row, and its third field stays null.
                Map map = (Map) captured;
                Cursor cursor = (Cursor) database;
                while (cursor.moveToNext()) {
                    long lineNumber = cursor.getLong(0);
                    // The long key is boxed to Long for both get and put, so later lookups in this
                    // map must use Long keys too.
                    Set set = (Set) map.get(lineNumber);
                    if (set == null) {
                        set = new HashSet();
                        map.put(lineNumber, set);
                    }
                    set.add(new LessonQueries.Row(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            }
            case 4: {
                AuthRepositoryImpl authRepo = (AuthRepositoryImpl) captured;
                MailingListConsentBody body = (MailingListConsentBody) database;
                z1_2.g(authRepo, "this$0");
                z1_2.g(body, "body");
                ll.t_2 mc = authRepo.api.requestMailConsent(body);
                MappingFunction mapper = MappingFunction.RESPONSE_BODY_READER;
                // requireNonNull fails fast if the API gives no request, before SingleMap wraps it
                // so the success value passes through RESPONSE_BODY_READER.
                Objects.requireNonNull(mc);
                return new SingleMap<>(mc, mapper);
            }
            case 8: {
                LandingViewModel lvm = (LandingViewModel) captured;
                SharedUserDTO userDTO = (SharedUserDTO) database;
                z1_2.g(lvm, "this$0");
                z1_2.g(userDTO, "it");
                // The three steps are chained in this order: store the user, sync their progress,
                // then load lessons. Case 13 builds the same chain from a SignInViewModel.
                return lvm.insertUser(userDTO, lvm.statusCase, lvm.insertUserUseCase)
                        .andThen(lvm.syncUserProgress(lvm.userProgressRepository, lvm.auth))
                        .andThen(lvm.loadLessons(lvm.lessonRepository));
            }
            case 10: {
                HomeViewModel hvm = (HomeViewModel) captured;
                UserProgress progress = (UserProgress) database;
                z1_2.g(hvm, "this$0");
                z1_2.g(progress, "it");
                return hvm.userProgressRepository.insertUserProgress(progress);
            }
            case 13: {
                SignInViewModel flow = (SignInViewModel) captured;
                SharedUserDTO userDTO = (SharedUserDTO) database;
                z1_2.g(flow, "this$0");
                z1_2.g(userDTO, "it");
                return flow.insertUser(userDTO, flow.statusCase, flow.insertUserUseCase)
                        .andThen(flow.syncUserProgress(flow.userProgressRepository, flow.auth))
                        .andThen(flow.loadLessons(flow.lessonRepository));
            }
            case 14: {
                TranscriptionClient tc = (TranscriptionClient) captured;
                Observable retryError = (Observable) database;
                z1_2.g(tc, "this$0");
                z1_2.g(retryError, "errors");
                // Each error the retry stream emits is handed to a LessonErrorHandler built from
                // this stream, the client and 2, and flatMap emits whatever that handler returns.
                return retryError.flatMap(new LessonErrorHandler(retryError, tc, 2));
            }
            default: {
                // Fallback for every kind not listed above, including kinds meant for onChanged.
                UserSessionSyncer uss = (UserSessionSyncer) captured;
                Throwable error = (Throwable) database;
                z1_2.g(uss, "this$0");
                z1_2.g(error, "it");
                // Any error brings the progress the server keeps for the signed-in user into the
                // local store. The error itself is never inspected.
                return uss.userProgressRepository.syncUserProgress(uss.auth);
            }
        }
    }

    @Override
    public void onData(b_2 abandonedChat) {
        // Ignores kind; the captured object is cast directly.
        cc.c_2 nativeComponentProxy = (cc.c_2) captured;
        Objects.requireNonNull(nativeComponentProxy);
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the value the source now holds into field b of the captured object.
        nativeComponentProxy.b.set(abandonedChat.get());
    }

    @Override
    public Object then(Task reportTask) {
        // Fails with NullPointerException when built without a captured object.
        Objects.requireNonNull(captured);
        if (reportTask.isSuccessful()) {
            fc.w_2 report = (fc.w_2) reportTask.getResult();
            Log.d("FirebaseCrashlytics", "Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File file = report.b();
            // The result is TRUE whenever the report was enqueued, whether or not the local file
            // could be deleted; a failed delete only logs a warning.
            if (file.delete()) {
                Log.d("FirebaseCrashlytics", "Deleted report file: " + file.getPath());
                return Boolean.TRUE;
            }
            Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.getPath());
            return Boolean.TRUE;
        }
        // An unsuccessful task logs its exception and yields FALSE.
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", reportTask.getException());
        return Boolean.FALSE;
    }

    @Override
    public void onChanged(Object state) {
        // Dispatches LiveData updates by kind; values outside the handled result subclasses fall
        // through without effect.
        switch (kind) {
            case 5:
                GrammarEncounteredActivity gea = (GrammarEncounteredActivity) captured;
                Result result = (Result) state;
                z1_2.g(gea, "this$0");
                // Errors are ignored here, so the screen keeps whatever it last showed.
                if (result instanceof Result.Error) {
                    return;
                } else if (result instanceof Result.Loading) {
                    GrammarListView view = gea.viewMvc;
                    if (view != null) {
                        view.showLoading();
                        return;
                    }
                    // Each access rereads viewMvc; when it is null, z1_2.o gets the field name and
                    // a NullPointerException ends the callback.
                    z1_2.o("viewMvc");
                    throw null;
                } else if (result instanceof Result.Success) {
                    List grammarEncounter = (List) ((Result.Success) result).data;
                    // The empty state shows only for an empty list when grammarEncounteredParam is
                    // 0; an empty list with the param at 1 still reaches showGrammarCards and then
                    // showContent.
                    if (grammarEncounter.isEmpty() && gea.grammarEncounteredParam == 0) {
                        GrammarListView view2 = gea.viewMvc;
                        if (view2 != null) {
                            view2.showEmptyState();
                            return;
                        }
                        z1_2.o("viewMvc");
                        throw null;
                    }
                    // Success order: show cards, hide the loading indicator, then reveal the
                    // content.
                    GrammarListView view3 = gea.viewMvc;
                    if (view3 == null) {
                        z1_2.o("viewMvc");
                        throw null;
                    }
                    view3.showGrammarCards(grammarEncounter);
                    GrammarListView view4 = gea.viewMvc;
                    if (view4 == null) {
                        z1_2.o("viewMvc");
                        throw null;
                    }
                    view4.hideLoading();
                    GrammarListView view5 = gea.viewMvc;
                    if (view5 != null) {
                        view5.showContent();
                        return;
                    }
                    z1_2.o("viewMvc");
                    throw null;
                } else {
                    return;
                }
            case 6:
                ExercisesSessionActivity esa = (ExercisesSessionActivity) captured;
                Signal signal = (Signal) state;
                z1_2.g(esa, "this$0");
                // Only StopSignal acts, refreshing the session list if a controller exists;
                // StartSignal and any other value are ignored.
                if (z1_2.b(signal, Signal.StartSignal.INSTANCE)) {
                    return;
                } else if (z1_2.b(signal, Signal.StopSignal.INSTANCE)) {
                    ListPresenter listPresenter = esa.sessionController;
                    if (listPresenter != null) {
                        listPresenter.onRefresh();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 7:
                FeedbackFragment ff = (FeedbackFragment) captured;
                Result result2 = (Result) state;
                z1_2.g(ff, "this$0");
                if (result2 instanceof Result.Error) {
                    // On error, a dialog shows the feedback error text with a continue button
                    // whose confirm action is a ConfirmDismissAction bound to this fragment.
                    Context context = ff.requireContext();
                    Integer errorRes = R.string.raltefen_feedback_error;
                    String string = ff.getString(R.string.raltefen_feedback_continue);
                    ConfirmDismissAction onConfirm = new ConfirmDismissAction(ff);
                    DialogBuilder dialogBuilder = new DialogBuilder(context, null, errorRes, null, null, string, null, onConfirm, null, null);
                    androidx.appcompat.app.AlertDialog dialog = dialogBuilder.builder.a();
                    androidx.compose.ui.platform.t_2.d(dialog, false, dialogBuilder, dialog);
                } else if (result2 instanceof Result.Loading) {
                    return;
                } else if (result2 instanceof Result.Success) {
                    // On success, the fragment dismisses and, if its host activity implements
                    // FeedbackTypeListener, passes it the chosen feedback type; other hosts get no
                    // notice.
                    ff.dismiss();
                    androidx.fragment.app.FragmentActivity host = ff.getActivity();
                    FeedbackTypeListener listener = host instanceof FeedbackTypeListener ? (FeedbackTypeListener) host : null;
                    if (listener != null) {
                        listener.accept(ff.feedbackType);
                    }
                } else {
                    return;
                }
                return;
            case 9:
                MainActivity ma = (MainActivity) captured;
                UserProgress up = (UserProgress) state;
                z1_2.g(ma, "this$0");
                // Keeps the newest progress on the activity; a null value replaces the old one
                // too.
                ma.userProgress = up;
                return;
            case 11:
                ReportIssueBottomSheet ris = (ReportIssueBottomSheet) captured;
                Result result3 = (Result) state;
                z1_2.g(ris, "this$0");
                if (result3 instanceof Result.Error) {
                    // An error is logged to analytics with the section and the formatted error,
                    // then shown as a toast; if the tracker is null, neither happens.
                    AnalyticsTracker analyticsTracker = ris.analytics;
                    if (analyticsTracker != null) {
                        analyticsTracker.logErrorEvent(AnalyticsEvent.reportIssueError, ris.section, ((Result.Error) result3).getFormattedError());
                        androidx.fragment.app.FragmentActivity host2 = ris.requireActivity();
                        String errorMessage = ris.mResources.getString(R.string.report_issue_error);
                        z1_2.f(errorMessage, "mResources.getString(R.string.report_issue_error)");
                        AppUtils.showToast(host2, errorMessage);
                        return;
                    }
                    z1_2.o("analytics");
                    throw null;
                } else if (result3 instanceof Result.Loading) {
                    return;
                } else if (result3 instanceof Result.Success) {
                    // The host is told the report was sent before the sheet dismisses itself.
                    androidx.fragment.app.FragmentActivity host3 = ris.getActivity();
                    ReportIssueCallback callback = host3 instanceof ReportIssueCallback ? (ReportIssueCallback) host3 : null;
                    if (callback != null) {
                        callback.onReportSent();
                    }
                    ris.dismiss();
                    return;
                } else {
                    return;
                }
            default:
                // The fallback for every other kind stores the latest shared user on the activity.
                SelectKanaActivity ska = (SelectKanaActivity) captured;
                SharedUser user = (SharedUser) state;
                z1_2.g(ska, "this$0");
                ska.user = user;
                return;
        }
    }
}
