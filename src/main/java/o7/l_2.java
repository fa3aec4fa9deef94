/*
 * Bundles several unrelated callback bodies into one object: int D picks the body for the methods
 * that switch on it, and Object E is the owner that each body casts to the type it needs. The
 * constructor only stores the pair, so a caller must match each kind with the owner type its
 * branch casts to, or the cast fails with ClassCastException. Mapping bodies load tutors, map
 * exercise responses, chain sign-in steps and replace errors. Observer bodies route loading,
 * success and error results to activity and fragment views. The remaining methods register a
 * handler or signal an emitter when a task succeeds.
 */
package o7;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;

import app.accountdetails.AccountDetailsViewModel;

import app.tracking.AnalyticsTracker;

import analytics.AnalyticsEvent;

import ads.z1_2;

import chatviewmodel.ChatViewModel;

import app.lesson2.ChatTuple;

import app.chat2.ExerciseView;

import com.google.android.material.textfield.TextInputEditText;
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;
import com.raltefen.kaizenlanguages.ui.chat.controller.ChatActivity;
import com.raltefen.kaizenlanguages.ui.completelesson.controller.LessonCompletionActivity;
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity;
import com.raltefen.kaizenlanguages.ui.exercises.words.controller.WordsEncounteredActivity;
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity;
import com.raltefen.kaizenlanguages.ui.passwordreset.PasswordResetActivity;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;

import app.lesson.completion.CompletionView;
import app.lesson.completion.CompletionViewState;

import app.tasks.e0_2;
import app.callbacks2.UiRunnable;

import com.google.android.gms.tasks.Task;

import app.exercise.ExerciseRepositoryImpl;

import app.conjugation.Exercise;
import app.conjugation.ExercisesContent;
import app.conjugation.ExercisesContentResponse;

import app.lesson.text.LessonTextHelper;

import app.di.screens.HomeViewModel;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import app.landing.signin.LandingViewModel;

import language.Language;

import app.content.ExerciseCard;
import app.content.ExercisesProgressDto;

import app.lessons.LessonsFragment;

import app.lessons2.LessonCallbacks;
import app.lessons2.LessonCallbacksHolder;
import app.lessons2.TutorView;

import ll.w_2;

import logging.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import progress.UserProgress;

import app.model.Result;

import app.exercise.session.AssetTextReader;
import app.exercise.session.ListPresenter;

import app.tutor.Tutor;

import tutor.TutorRepository;

import app.user.SharedUser;

import wordslist.WordsListView;

import ui.writing.WritingFragment;

public final class l_2 implements q7.a_2.a_3, ec.b_2, r9.c_2, ol.f_2, w_2, androidx.lifecycle.r_2 {
    // Selects which of the merged callback bodies runs
    public final int D;
    /**
     * Owner that every method casts before use; the methods a, d, v and w ignore D, so for them
     * only the type of E matters.
     */
    public final Object E;

    /**
     * The owner comes first and the kind second, but the kind is stored in D and the owner in E.
     * Nothing is checked here, so a mismatched pair only fails later, at the cast inside the
     * chosen body.
     */
    public l_2(Object owner, int kind) {
        D = kind;
        E = owner;
    }

    /**
     * Passes the Castilian tutors string resource and the tag "castilian" to readTutorCsv, then
     * hands the parsed list to the emitter. D is not read, so any instance whose E is a
     * TutorRepository works as this source.
     */
    @Override
    public void a(ll.u_2 emitter) {
        TutorRepository this$0 = (TutorRepository) E;
        z1_2.g(this$0, "this$0");
        z1_2.g(emitter, "emitter");
        try {
            String string = this$0.context.getString(com.raltefen.kaizenlanguages.R.string.spanish_castilian_tutors);
            z1_2.f(string, "context.getString(R.stri\u2026spanish_castilian_tutors)");
            List<Tutor> tutors = this$0.readTutorCsv(string, "castilian");
            ((xl.a_2.a_3) emitter).c(tutors);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught; the log line and the emitted error carry
            // different message prefixes.
            AppLogger.log(e0_2.a(e, android.support.v4.media.a_2.c("Could not read Spanish castilian Tutors file")));
            Throwable throwable = new Throwable(e0_2.a(e, android.support.v4.media.a_2.c("Could not read Tutors file")));
            // When the emitter's d call returns false, the same throwable is handed to em.a_2.b
            // rather than being dropped in this method.
            if (!((xl.a_2.a_3) emitter).d(throwable)) {
                em.a_2.b(throwable);
            }
        }
    }

    @Override
    public Object b(Object obj) {
        // Body by kind: 3 maps an exercise response, 6 builds retry handling on an error stream,
        // 10 chains sign-in steps, 12 replaces an error with the stored user, and every other kind
        // writes the given user progress.
        switch (D) {
            case 3: {
                ExercisesContentResponse it = (ExercisesContentResponse) obj;
                ExerciseRepositoryImpl this$0 = (ExerciseRepositoryImpl) E;
                z1_2.g(this$0, "this$0");
                z1_2.g(it, "it");
                ExercisesContent exercises_content = it.getExercises_content();
                // A response without exercises_content gives a null list instead of an exception;
                // that null is logged and still passed to parser.map.
                List<Exercise> current = exercises_content != null ? exercises_content.getCurrent() : null;
                // For example, a current list of 4 exercises logs the size text followed by "4 ",
                // and a missing list logs "null ".
                StringBuilder append = android.support.v4.media.a_2.c("ExercisesRepositoryImpl: exercises current list size: ").append(current != null ? Integer.valueOf(current.size()) : null);
                append.append(' ');
                AppLogger.log(append.toString());
                return this$0.parser.map(current);
            }
            case 6: {
                ChatViewModel this$02 = (ChatViewModel) E;
                ll.g error = (ll.g) obj;
                z1_2.g(this$02, "this$0");
                z1_2.g(error, "error");
                // The error stream gets l with the view model's retryLimit, then c with a delay of
                // 500 milliseconds.
                return error.l(this$02.retryLimit).c((long) 500, TimeUnit.MILLISECONDS);
            }
            case 10: {
                LandingViewModel this$03 = (LandingViewModel) E;
                SharedUserDTO it2 = (SharedUserDTO) obj;
                z1_2.g(this$03, "this$0");
                z1_2.g(it2, "it");
                // The three steps are joined with andThen in a fixed order: insert the user with
                // the status case and insert use case, sync progress with the auth object, then
                // load lessons from the lesson repository.
                return this$03.insertUser(it2, this$03.statusCase, this$03.insertUserUseCase).andThen(this$03.syncUserProgress(this$03.userProgressRepository, this$03.auth)).andThen(this$03.loadLessons(this$03.lessonRepository));
            }
            case 12: {
                HomeViewModel this$04 = (HomeViewModel) E;
                Throwable it3 = (Throwable) obj;
                z1_2.g(this$04, "this$0");
                z1_2.g(it3, "it");
                // The throwable is not inspected; every error is answered by reading the shared
                // user from its repository.
                return this$04.sharedUserRepository.getSharedUser();
            }
            default: {
                // Reached for every kind other than 3, 6, 10 and 12, so E must then be an
                // AccountDetailsViewModel.
                AccountDetailsViewModel this$05 = (AccountDetailsViewModel) E;
                UserProgress it4 = (UserProgress) obj;
                z1_2.g(this$05, "this$0");
                z1_2.g(it4, "it");
                return this$05.userProgressRepository.insertUserProgress(it4);
            }
        }
    }

    @Override
    public Object d() {
        ((p_2) E).i.f();
        return null;
    }

    @Override
    public void i(Object obj) {
        boolean showEmpty = false;
        // Body by kind: 7 binds lesson progress, 8 drives the exercise session, 9 the
        // encountered-words list, 11 the lesson user state, 13 password reset results and 14
        // navigation from settings; kind 5 returns at once and the default only casts its
        // arguments.
        switch (D) {
            case 5: {
                return;
            }
            case 7: {
                LessonCompletionActivity activity2 = (LessonCompletionActivity) E;
                ExercisesProgressDto it = (ExercisesProgressDto) obj;
                LessonCompletionActivity.Companion companion2 = LessonCompletionActivity.Companion;
                z1_2.g(activity2, "this$0");
                Object viewState = activity2.getViewState();
                z1_2.f(it, "it");
                CompletionView completionView = ((CompletionViewState) viewState).view;
                // Binding needs the completion view; when it is null the branch ends in z1_2.o
                // with "mvcView" and then throw null, so the observer never returns normally.
                if (completionView != null) {
                    completionView.bindLesson(it);
                    return;
                } else {
                    z1_2.o("mvcView");
                    throw null;
                }
            }
            case 8: {
                ExercisesSessionActivity this$0 = (ExercisesSessionActivity) E;
                Result result2 = (Result) obj;
                int defaultFlags = ExercisesSessionActivity.DEFAULT_FLAGS;
                z1_2.g(this$0, "this$0");
                // Error pauses the session controller, Loading builds and shows a random tip card,
                // and Success hands items on only when the first list is not empty.
                if (result2 instanceof Result.Error) {
                    ListPresenter listPresenter = this$0.sessionController;
                    if (listPresenter != null) {
                        listPresenter.onPause();
                    }
                } else if (result2 instanceof Result.Loading) {
                    AssetTextReader present = (AssetTextReader) this$0.getPresenter();
                    LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                    Language language = textHelpers.getTargetLanguage(present.assets);
                    ExerciseCard.Loading loadingUiModel = null;
                    try {
                        // The target language ordinal picks the asset: 0 reads
                        // japanese_did_you_know.json, 1 the Spanish file, 2 and 3 both the English
                        // file. Any other ordinal throws NoWhenBranchMatchedException, which the
                        // catch below takes, so no card is shown.
                        int ordinal = language.ordinal();
                        String path;
                        if (ordinal == 0) {
                            AssetManager assets = present.context.getAssets();
                            z1_2.f(assets, "context.assets");
                            path = present.readAssetText(assets, "japanese_did_you_know.json");
                        } else if (ordinal == 1) {
                            AssetManager assets2 = present.context.getAssets();
                            z1_2.f(assets2, "context.assets");
                            path = present.readAssetText(assets2, "spanish_did_you_know.json");
                        } else if (ordinal == 2) {
                            AssetManager assets3 = present.context.getAssets();
                            z1_2.f(assets3, "context.assets");
                            path = present.readAssetText(assets3, "english_did_you_know.json");
                        } else if (ordinal == 3) {
                            AssetManager assets4 = present.context.getAssets();
                            z1_2.f(assets4, "context.assets");
                            path = present.readAssetText(assets4, "english_did_you_know.json");
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // A JSON parse error or a missing key in the chosen entry also lands in
                        // the catch and leaves loadingUiModel null.
                        JSONArray array = new JSONArray(path);
                        // Picks a random entry of the array
                        JSONObject jsonObject = array.getJSONObject(a4.a_2.C(a4.a_2.J(0, array.length()), zm.c_2.D));
                        String supportLanguage = textHelpers.getSupportLanguage(present.assets);
                        // The subtitle key is the support language code, with "en-GB" used when
                        // none is stored; a stored "es-ES" reads the entry's "es-ES" text.
                        String subTitle = jsonObject.getString(supportLanguage == null ? "en-GB" : supportLanguage);
                        // For example, an asset_name of "cat" gives the file name "cat.json".
                        String audioFileName = jsonObject.getString("asset_name") + ".json";
                        String uuid = UUID.randomUUID().toString();
                        z1_2.f(uuid, "toString()");
                        z1_2.f(subTitle, "subTitle");
                        // Level and concept stay empty; the card carries the loading title, the
                        // subtitle and the animation file.
                        loadingUiModel = new ExerciseCard.Loading("", "", uuid, null, null, null, 0, 0, false, com.raltefen.kaizenlanguages.R.string.exercises_loading_title, subTitle, audioFileName);
                    } catch (Exception e) {
                        AppLogger.log(android.support.v4.media.a_2.c("getRandomLoadingUiModel Failed:").append(e.getMessage()).toString());
                    }
                    // Without a card or without a listener, a Loading result has no visible
                    // effect.
                    if (loadingUiModel != null) {
                        ListPresenter listener = present.listener;
                        if (listener != null) {
                            listener.onItemClick(loadingUiModel);
                        }
                    }
                } else if (result2 instanceof Result.Success) {
                    // The Success data must be a Pair whose first element is a Collection, or the
                    // casts throw.
                    kotlin.Pair pair = (kotlin.Pair) ((Result.Success) result2).data;
                    // An empty first list skips both setItems and onBackPressed, so the session
                    // view keeps what it shows.
                    if (!((Collection) pair.getFirst()).isEmpty()) {
                        ListPresenter listener2 = ((AssetTextReader) this$0.getPresenter()).listener;
                        if (listener2 != null) {
                            listener2.setItems(pair);
                        }
                        ListPresenter listPresenter2 = this$0.sessionController;
                        if (listPresenter2 != null) {
                            listPresenter2.onBackPressed();
                        }
                    }
                }
                return;
            }
            case 9: {
                WordsEncounteredActivity this$02 = (WordsEncounteredActivity) E;
                Result result3 = (Result) obj;
                int defaultParam = WordsEncounteredActivity.DEFAULT_PARAM;
                z1_2.g(this$02, "this$0");
                // Error results are ignored here; Loading shows the loading view and Success shows
                // either the words or the empty state.
                if (!(result3 instanceof Result.Error)) {
                    if (result3 instanceof Result.Loading) {
                        WordsListView wordsListView = this$02.viewMvc;
                        if (wordsListView != null) {
                            wordsListView.showLoading();
                        } else {
                            z1_2.o("viewMvc");
                            throw null;
                        }
                    } else if (result3 instanceof Result.Success) {
                        List words = (List) ((Result.Success) result3).data;
                        // The empty state appears only when the list is empty and
                        // wordsEncounteredParam is 0. An empty list with any other param value
                        // still goes through showWords, hideLoading and hideEmptyState.
                        if (words.isEmpty() && this$02.wordsEncounteredParam == 0) {
                            showEmpty = true;
                        }
                        // Each view call first needs viewMvc to be set; a null view ends in z1_2.o
                        // with "viewMvc" and throw null.
                        if (showEmpty) {
                            WordsListView wordsListView2 = this$02.viewMvc;
                            if (wordsListView2 != null) {
                                wordsListView2.showEmptyState();
                            } else {
                                z1_2.o("viewMvc");
                                throw null;
                            }
                        } else {
                            WordsListView wordsListView3 = this$02.viewMvc;
                            if (wordsListView3 != null) {
                                wordsListView3.showWords(words);
                                WordsListView wordsListView4 = this$02.viewMvc;
                                if (wordsListView4 != null) {
                                    wordsListView4.hideLoading();
                                    WordsListView wordsListView5 = this$02.viewMvc;
                                    if (wordsListView5 != null) {
                                        wordsListView5.hideEmptyState();
                                    } else {
                                        z1_2.o("viewMvc");
                                        throw null;
                                    }
                                } else {
                                    z1_2.o("viewMvc");
                                    throw null;
                                }
                            } else {
                                z1_2.o("viewMvc");
                                throw null;
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                LessonsFragment lessonsFragment = (LessonsFragment) E;
                SharedUser it2 = (SharedUser) obj;
                int defaultIndex = LessonsFragment.DEFAULT_INDEX;
                z1_2.g(lessonsFragment, "this$0");
                // The user is stored on the fragment before the presenter is updated, so later
                // reads of currentUser see this value.
                lessonsFragment.currentUser = it2;
                LessonCallbacks presenterMvc = lessonsFragment.getPresenterMvc();
                boolean isFreeUser = LessonTextHelper.helpers.isFreeUser(it2);
                // The presenter must be a LessonCallbacksHolder; with no callbacks view attached
                // the flag is not pushed anywhere.
                TutorView tutorView = ((LessonCallbacksHolder) presenterMvc).callbacks;
                if (tutorView != null) {
                    tutorView.setPremium(isFreeUser);
                }
                return;
            }
            case 13: {
                PasswordResetActivity passwordResetActivity = (PasswordResetActivity) E;
                Result result4 = (Result) obj;
                int defaultArg = PasswordResetActivity.DEFAULT_ARG;
                z1_2.g(passwordResetActivity, "this$0");
                // Loading has no effect here; Success sets the banner and schedules a follow-up,
                // and Error records an event and shows an error hint on the e-mail field.
                if (!(result4 instanceof Result.Loading)) {
                    if (result4 instanceof Result.Success) {
                        // The banner tells that the e-mail is on its way, before it fades.
                        passwordResetActivity.bannerView.setText(com.raltefen.kaizenlanguages.R.string.password_reset_email_sent);
                        Handler handler = passwordResetActivity.handler;
                        if (handler != null) {
                            // UiRunnable with kind 4 is posted to run 500 ms after the banner text
                            // is set; a missing handler ends in z1_2.o and throw null instead.
                            handler.postDelayed(new UiRunnable(passwordResetActivity, 4), (long) 500);
                            return;
                        } else {
                            z1_2.o("handler");
                            throw null;
                        }
                    } else if (result4 instanceof Result.Error) {
                        // The event is logged before the error text is examined, so each error
                        // result records it whatever its text.
                        AnalyticsTracker.logEvent$default(passwordResetActivity.getAnalytics(), AnalyticsEvent.forgottenPasswordSendError, null, null, false, null, 30);
                        Result.Error error = (Result.Error) result4;
                        // When this branch is taken, the localized e-mail hint is shown in place
                        // of the formatted text; otherwise a non-null formatted error is shown as
                        // it is, and a null one shows nothing.
                        if (z1_2.b(error.getFormattedError(), "This doesn't look right...")) {
                            String string = passwordResetActivity.getString(com.raltefen.kaizenlanguages.R.string.password_email_error_hint);
                            z1_2.f(string, "getString(R.string.password_email_error_hint)");
                            LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                            TextInputEditText textInputEditText = passwordResetActivity.emailEdit;
                            if (textInputEditText != null) {
                                // The hint is placed with the activity's topInset, and emailEdit
                                // must already be set.
                                textHelpers.setErrorHint(textInputEditText, string, passwordResetActivity.topInset);
                                return;
                            } else {
                                z1_2.o("emailEdit");
                                throw null;
                            }
                        } else {
                            String str = error.getFormattedError();
                            if (str != null) {
                                LessonTextHelper.TextHelpers textHelpers2 = LessonTextHelper.helpers;
                                TextInputEditText textInputEditText2 = passwordResetActivity.emailEdit;
                                if (textInputEditText2 != null) {
                                    textHelpers2.setErrorHint(textInputEditText2, str, passwordResetActivity.topInset);
                                    return;
                                } else {
                                    z1_2.o("emailEdit");
                                    throw null;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                }
                return;
            }
            case 14: {
                SettingsActivity settingsActivity = (SettingsActivity) E;
                Boolean it3 = (Boolean) obj;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                z1_2.f(it3, "event");
                // Only a true event navigates: the landing screen is started with the flags below
                // and settings then finishes; false is ignored.
                if (it3.booleanValue()) {
                    Intent intent = new Intent(settingsActivity, LandingActivity.class);
                    intent.setFlags(335577088);
                    settingsActivity.startActivity(intent);
                    settingsActivity.finish();
                    return;
                }
                return;
            }
            default: {
                WritingFragment writingFragment = (WritingFragment) E;
                UserProgress userProgress = (UserProgress) obj;
                int defaultValue = WritingFragment.DEFAULT_VALUE;
                z1_2.g(writingFragment, "this$0");
                return;
            }
        }
    }

    @Override
    public void v(Task task) {
        ll.b_2 emitter = (ll.b_2) E;
        z1_2.g(emitter, "$emitter");
        z1_2.g(task, "task");
        if (task.isSuccessful()) {
            AppLogger.log(" Update User Name Success");
            ((tl.b_2.a_2) emitter).a();
        }
    }

    @Override
    public void w(ec.a_2 handler) {
        bc.a_2 provider = (bc.a_2) E;
        // Holding the provider's lock keeps c the same object for the type check and for both
        // calls below.
        synchronized (provider) {
            // When c is an ec.c_2, the handler is also added to d; in every case it is then passed
            // to c.w.
            if (provider.c instanceof ec.c_2) {
                provider.d.add(handler);
            }
            provider.c.w(handler);
            return;
        }
    }
}
