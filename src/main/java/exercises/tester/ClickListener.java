/*
 * Routes view clicks for several unrelated screens through one listener class. The id given at
 * construction picks a branch, and that branch casts target to the type it expects. The branches
 * run an exercise-tester lookup, handle onboarding language selection, go back from the referral,
 * sign-in and sign-up screens, open the system notification settings, and toggle chat translation.
 * Each click runs one branch and returns, and any id outside 0 to 6 falls through to the chat box
 * toggle.
 */
package exercises.tester;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import ads.ViewUtils;

import analytics.AnalyticsEvent;

import app.dialog.DialogBuilder;
import app.dialog.DialogShowListener;
import app.lesson.text.LessonTextHelper;
import app.model.Result;
import app.payment.FragmentExercisesTesterBinding;
import databinding.SignUpBinding;
import app.tracking.AnalyticsTracker;
import app.ui.widgets.ChatBoxListener;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

import en.q_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.Objects;

import language.Language;
import language.LanguageVariant;

import mm.y_2;

import onboarding2.LanguageSelectionPresenter;

import ui.referral.ReferFriendFragment;

public final class ClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the type that matches id. A mismatched pair is not caught at
     * construction; it fails with ClassCastException on the first click.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and any other value is
     * treated as the chat box toggle.
     */
    public final int id;

    public ClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Only the language-selection branch assigns this. It stays null when the presenter has no
        // dialect, and that null goes into the analytics properties as the variant.
        String variantValue = null;
        switch (this.id) {
            case 0:
                ExerciseTesterFragment exerciseTesterFragment = (ExerciseTesterFragment) this.target;
                z1_2.g(exerciseTesterFragment, "this$0");
                FragmentExercisesTesterBinding lessonHeaderBinding = exerciseTesterFragment.binding;
                // If z1_2.o returns instead of throwing, throw null raises a NullPointerException,
                // so the branch never goes on with a missing binding.
                if (lessonHeaderBinding == null) {
                    z1_2.o("binding");
                    throw null;
                }
                ConstraintLayout root = lessonHeaderBinding.getRoot();
                z1_2.f(root, "binding.root");
                // The keyboard is hidden before the inputs are checked, so it is closed whether
                // the request runs or the error dialog appears.
                ViewUtils.hideKeyboard(root);
                FragmentExercisesTesterBinding inputBinding = exerciseTesterFragment.binding;
                if (inputBinding == null) {
                    z1_2.o("binding");
                    throw null;
                }
                // The query is the edit field's text after q_2.y0. The query, the concept type and
                // the data environment must all be non-empty for the request to run; if any is
                // null or empty, control falls through to the error dialog.
                String text = q_2.y0(String.valueOf(inputBinding.testerEdt.getText())).toString();
                if (!(text.length() == 0)) {
                    if (!(exerciseTesterFragment.getConceptType() == null || exerciseTesterFragment.getConceptType().length() == 0)) {
                        if (!(exerciseTesterFragment.getDataEnvironment() == null || exerciseTesterFragment.getDataEnvironment().length() == 0)) {
                            // The provider returns the view model held in the fragment's store, so
                            // repeated clicks reuse one TesterViewModel and its result LiveData
                            // instead of building a new one each time.
                            TesterViewModel testerViewModel = new ViewModelProvider(exerciseTesterFragment, exerciseTesterFragment.viewModelFactory).get(TesterViewModel.class);
                            String conceptType = exerciseTesterFragment.getConceptType();
                            String dataEnvironment = exerciseTesterFragment.getDataEnvironment();
                            Objects.requireNonNull(testerViewModel);
                            // Loading is published synchronously before the fetch is built, so
                            // observers see the loading state before any result or error arrives.
                            testerViewModel.getResultLiveData().setValue(new Result.Loading<>(null));
                            // The subscription is kept in disposable; assigning it replaces the
                            // previous reference, so an earlier request is no longer held here.
                            // The results are published on the main thread, where the handlers set them.
                            testerViewModel.setDisposable(gm.b_2.e(testerViewModel.getRepository().fetchLessons(text, conceptType, dataEnvironment).subscribeOn(hm.a_2.c).observeOn(AndroidSchedulers.mainThread()), new ErrorResultHandler(testerViewModel), new ListResultHandler(testerViewModel)));
                            // Returning here skips the error dialog below, which is reached only
                            // when validation fails.
                            return;
                        }
                    }
                }
                // Missing input or configuration: show an error dialog instead.
                DialogBuilder dialogBuilder = new DialogBuilder(exerciseTesterFragment.requireContext(), null, Integer.valueOf((int) R.string.dev_error_toast), null, exerciseTesterFragment.requireContext().getResources().getString(R.string.dev_dialog_continue), null, DismissDialogAction.INSTANCE, null, null, null);
                androidx.appcompat.app.AlertDialog dialog = dialogBuilder.builder.create();
                // Touching outside the dialog does not dismiss it. The show listener is attached
                // before show() so that it runs for this display.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnShowListener(new DialogShowListener(dialogBuilder, dialog));
                dialog.show();
                return;
            case 1:
                // Another version's Google sign-in button (GoogleSignInClient.signOut, which the
                // stand-in lacks); this version's landing screen signs in through its view model
                // and nothing constructs this kind.
                return;
            case 2:
                // Logs a generic selection event, then branches on the ordinal of the presenter's
                // language. Only ordinal 0 also logs the Japanese and option events, with target
                // language and variant properties. Ordinals 0 to 2 call selectLanguage with the
                // current dialect index; ordinal 3 only passes a message to ho.a_2.d, and any
                // other ordinal does nothing.
                LanguageSelectionPresenter languageSelectionPresenter = (LanguageSelectionPresenter) this.target;
                z1_2.g(languageSelectionPresenter, "this$0");
                AnalyticsTracker.logEvent(languageSelectionPresenter.analytics, AnalyticsEvent.userDidSelectLanguage, null, null, false, null, 22);
                int ordinal = languageSelectionPresenter.getLanguage().ordinal();
                if (ordinal == 0) {
                    AnalyticsTracker.logEvent(languageSelectionPresenter.analytics, AnalyticsEvent.didSelectJapanese, null, null, false, null, 22);
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    String languageValue = languageSelectionPresenter.getLanguage().getValue();
                    pairs[0] = new kotlin.Pair("target_language", languageValue);
                    LanguageVariant dialect = languageSelectionPresenter.getDialect();
                    if (dialect != null) {
                        variantValue = dialect.getValue();
                    }
                    pairs[1] = new kotlin.Pair("target_language_variant", variantValue);
                    Map properties = y_2.K(pairs);
                    AnalyticsTracker.logEvent(languageSelectionPresenter.analytics, AnalyticsEvent.userDidSelectLanguageOption, null, null, false, properties, 14);
                    languageSelectionPresenter.selectLanguage(languageSelectionPresenter.selectedDialectIndex, Language.Japanese);
                } else if (ordinal == 1) {
                    languageSelectionPresenter.selectLanguage(languageSelectionPresenter.selectedDialectIndex, Language.Spanish);
                } else if (ordinal == 2) {
                    languageSelectionPresenter.selectLanguage(languageSelectionPresenter.selectedDialectIndex, Language.English);
                } else if (ordinal == 3) {
                    ho.a_2.d("Unknown Language selected");
                }
                return;
            case 3:
                ReferFriendFragment referFriendFragment = (ReferFriendFragment) this.target;
                int shareMethodNone = ReferFriendFragment.SHARE_METHOD_NONE;
                z1_2.g(referFriendFragment, "this$0");
                // When the fragment is not attached, getActivity returns null and the click is
                // ignored.
                ComponentActivity activity = referFriendFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int defaultPosition = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                AnalyticsTracker.logEvent(settingsActivity.getAnalytics(), AnalyticsEvent.settingsNotificationPressed, null, null, false, null, 30);
                LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                Intent intent;
                if (Build.VERSION.SDK_INT >= 26) {
                    // On API 26 and later the intent opens this app's notification settings,
                    // identified by package name, with a channel extra. Earlier versions open the
                    // app details screen through a package: URI.
                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456).putExtra("android.provider.extra.APP_PACKAGE", settingsActivity.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", 980);
                    z1_2.f(intent, "{\n                    In\u2026NEL_ID)\n                }");
                } else {
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(268435456).setData(Uri.parse("package:" + settingsActivity.getPackageName()));
                    z1_2.f(intent, "{\n                    In\u2026ame}\"))\n                }");
                }
                // startActivity throws ActivityNotFoundException if no activity on the device
                // handles the chosen intent.
                settingsActivity.startActivity(intent);
                return;
            case 5:
                SignInActivity signInActivity = (SignInActivity) this.target;
                int defaultIndex = SignInActivity.DEFAULT_INDEX;
                z1_2.g(signInActivity, "this$0");
                AnalyticsTracker.logEvent(signInActivity.getAnalytics(), AnalyticsEvent.emailSignInBackButtonPressed, null, null, false, null, 30);
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity's default back handling.
                signInActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                int initialState = SignUpActivity.INITIAL_STATE;
                z1_2.g(signUpActivity, "this$0");
                AnalyticsTracker.logEvent(signUpActivity.getAnalytics(), AnalyticsEvent.emailSignInVCBackButtonPressed, null, null, false, null, 22);
                SignUpBinding signUpBinding = signUpActivity.binding;
                if (signUpBinding != null) {
                    MotionLayout motionLayout = signUpBinding.rootLayout;
                    z1_2.f(motionLayout, "binding.root");
                    // The keyboard is hidden from the root MotionLayout before going back, so it
                    // does not stay open over the previous screen.
                    ViewUtils.hideKeyboard(motionLayout);
                    signUpActivity.onBackPressed();
                    return;
                }
                // Reached only when binding is null. As in the tester branch, throw null makes
                // sure the method does not continue.
                z1_2.o("binding");
                throw null;
            default:
                // Every id not matched above lands here, so the target for such an id must be a
                // ChatBoxView.
                ChatBoxView chatBoxView = (ChatBoxView) this.target;
                int defaultValue = ChatBoxView.DEFAULT_VALUE;
                z1_2.g(chatBoxView, "this$0");
                // Toggles the translation state and updates the icon to match.
                if (chatBoxView.preferences.preferences.getBoolean("TRANSLATION_ON", true)) {
                    ChatBoxListener chatBoxListener = chatBoxView.bindingHelper;
                    if (chatBoxListener != null) {
                        chatBoxListener.onKeyboardVisibilityChanged(false);
                    }
                    // The icon depends only on whether the locale is exactly es-MX or es-ES. Every
                    // other locale, including other Spanish tags, gets the second resource id.
                    int offIconRes = (z1_2.b(chatBoxView.locale, "es-MX") || z1_2.b(chatBoxView.locale, "es-ES")) ? 2131166354 : 2131166353;
                    ImageView imageView = (ImageView) chatBoxView.findViewById(R.id.chat_box_translate);
                    // If the view is not found, only the listener call and the stored preference
                    // change.
                    if (imageView != null) {
                        imageView.setImageResource(offIconRes);
                    }
                    SharedPreferences.Editor offEditor = chatBoxView.preferences.preferences.edit();
                    offEditor.putBoolean("TRANSLATION_ON", false);
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, so the next click already reads the new value.
                    offEditor.apply();
                    return;
                }
                // The on path mirrors the off path: the listener gets true, the icon is chosen by
                // the same locale test and true is stored.
                ChatBoxListener onListener = chatBoxView.bindingHelper;
                if (onListener != null) {
                    onListener.onKeyboardVisibilityChanged(true);
                }
                int onIconRes = (z1_2.b(chatBoxView.locale, "es-MX") || z1_2.b(chatBoxView.locale, "es-ES")) ? 2131166356 : 2131166355;
                ImageView translateView = (ImageView) chatBoxView.findViewById(R.id.chat_box_translate);
                if (translateView != null) {
                    translateView.setImageResource(onIconRes);
                }
                SharedPreferences.Editor onEditor = chatBoxView.preferences.preferences.edit();
                onEditor.putBoolean("TRANSLATION_ON", true);
                onEditor.apply();
                return;
        }
    }
}
