/*
 * Handles clicks for many screens through one class. The constructor stores a kind number and a
 * target object, and onClick casts the target to the type that kind expects and runs that screen's
 * action. The kinds cover the lesson completion rating step, submitting the current exercise, the
 * free lesson limit, onboarding and referral buttons, settings, email sign-in and sign-up,
 * flashcard audio and the chat box speak button. Kinds 3, 4 and 6 do nothing, and any kind not
 * listed falls to the chat box branch. The sign-in and sign-up kinds store the field text on the
 * activity, show an error hint for each invalid field, and call the view model only when every
 * check passes.
 */
package app.lesson.completion;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;

import ads.ViewUtils;
import ads.z1_2;

import analytics.AnalyticsEvent;
import app.payment.OnboardingAboutUsBinding;
import app.payment.SignInFormBinding;
import databinding.SignUpBinding;
import app.callbacks.CallbackDispatcher;
import app.ui.widgets.ChatBoxListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;
import app.audio.FlashcardsView;
import app.audio.SentenceBuilderView;
import app.audio.TargetToAudioView;
import app.landing.signin.AppleSignInFailureHandler;
import app.landing.signin.AppleSignInSuccessHandler;
import app.landing.signin.LandingViewModel;
import lesson.LessonEndType;
import app.ui.lesson.FreeLessonLimitView;
import app.ui.lesson.LessonLimitCallback;
import app.model.Result;
import app.onboarding.OnboardingAboutUsFragment;
import app.onboarding.ReferralFragment;
import ui.referral.ReferFriendFragment;
import onboarding3.Screen;
import onboarding3.ScreenListener;
import app.exercise.session.ExercisesSessionPresenter;
import app.auth3.FirebaseAuthTaskListener;
import auth.SignInViewModel;
import app.signup.SignUpViewModel;
import app.tracking.AnalyticsTracker;
import app.lesson.text.LessonTextHelper;

import java.util.Objects;

/**
 * Both fields are final, so a listener stays tied to one kind and one target. A target of the
 * wrong type for its kind throws ClassCastException on click.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;

    /**
     * Argument order is target then kind; the kind decides which cast onClick applies.
     */
    public ViewClickListener(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(final View view) {
        // i is set only by the sign-up and chat box kinds. z stays true throughout, and z2 starts
        // false and becomes true only in the sign-up kind, once the name is non-empty.
        int i;
        boolean z = true;
        boolean z2 = false;
        switch (this.$r8$classId) {
            case 0:
                final LessonCompletionPresenter lessonCompletionPresenter = (LessonCompletionPresenter) this.f$0;
                z1_2.g(lessonCompletionPresenter, "this$0");
                // A rating of 4 or more goes to showResults (the store review) and anything lower
                // to showLessonProgress with InAppReview. Ratings are whole numbers here because
                // RatingChangeListener rounds them up, so 3.5 never reaches this test. With no
                // listener attached the click does nothing.
                if (lessonCompletionPresenter.rating >= 4.0f) {
                    CompletionScreenListener completionScreenListener = lessonCompletionPresenter.listener;
                    if (completionScreenListener != null) {
                        completionScreenListener.showResults();
                        return;
                    }
                    return;
                }
                CompletionScreenListener completionScreenListener2 = lessonCompletionPresenter.listener;
                if (completionScreenListener2 != null) {
                    completionScreenListener2.showLessonProgress(LessonEndType.InAppReview, null);
                    return;
                }
                return;
            case 1:
                ExercisesSessionPresenter exercisesSessionPresenter = (ExercisesSessionPresenter) this.f$0;
                z1_2.g(exercisesSessionPresenter, "this$0");
                // Only the top child of the stack is inspected. A sentence builder is checked, an
                // audio exercise is submitted, any other view gets no answer step, and onFinished
                // runs in every case.
                View lastChild = exercisesSessionPresenter.lastChild(exercisesSessionPresenter.stackLayout);
                if (lastChild instanceof SentenceBuilderView) {
                    ((SentenceBuilderView) lastChild).checkAnswer();
                } else if (lastChild instanceof TargetToAudioView) {
                    ((TargetToAudioView) lastChild).submitAnswer();
                }
                exercisesSessionPresenter.onFinished();
                return;
            case 2:
                FreeLessonLimitView freeLessonLimitView = (FreeLessonLimitView) this.f$0;
                z1_2.g(freeLessonLimitView, "this$0");
                // With no callback set, the tap does nothing; otherwise subscription is selected
                // with true.
                LessonLimitCallback lessonLimitCallback = freeLessonLimitView.callback;
                if (lessonLimitCallback != null) {
                    lessonLimitCallback.onSubscribeSelected(true);
                }
                return;
            case 3:
            case 4:
                // Kinds 3 and 4 (another version's Apple sign-in on the landing screen and its
                // feedback banner) are made by nothing here.
                return;
            case 5:
                final OnboardingAboutUsFragment onboardingAboutUsFragment = (OnboardingAboutUsFragment) this.f$0;
                int i3 = OnboardingAboutUsFragment.INITIAL_STEP;
                z1_2.g(onboardingAboutUsFragment, "this$0");
                // Both events are logged before the binding is checked, so they are sent even when
                // the branch then throws for a missing binding.
                AnalyticsTracker.logEvent(onboardingAboutUsFragment.getAnalytics(), AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, null, null, z2, null, 30);
                AnalyticsTracker.logEvent(onboardingAboutUsFragment.getAnalytics(), AnalyticsEvent.didNavigateToOnboardingReferralFromOnboardingMarketingQuestions, null, null, z2, null, 30);
                OnboardingAboutUsBinding onboardingAboutUsBinding = onboardingAboutUsFragment.binding;
                if (onboardingAboutUsBinding != null) {
                    // The friends button is highlighted and paired with the REFERRAL screen and
                    // the answer key for this choice.
                    onboardingAboutUsFragment.highlightButton(onboardingAboutUsBinding.aboutUsFriendsButton, Screen.REFERRAL, "friends_or_family");
                    return;
                } else {
                    z1_2.o("binding");
                    throw null;
                }
            case 6:
                // Another version's referral skip; nothing here makes this kind.
                return;
            case 7:
                ReferFriendFragment referFriendFragment = (ReferFriendFragment) this.f$0;
                int i5 = ReferFriendFragment.SHARE_METHOD_NONE;
                z1_2.g(referFriendFragment, "this$0");
                referFriendFragment.shareReferral(3);
                return;
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity) this.f$0;
                int i6 = SettingsActivity.DEFAULT_POSITION;
                z1_2.g(settingsActivity, "this$0");
                // The tap is logged before AccountDetailsActivity starts, so the event is recorded
                // even if the launch fails.
                AnalyticsTracker.logEvent(settingsActivity.getAnalytics(), AnalyticsEvent.settingsAccountDetailsPressed, null, null, z2, null, 30);
                settingsActivity.startActivity(new Intent(settingsActivity, AccountDetailsActivity.class));
                return;
            case 9:
                final SignInActivity signInActivity = (SignInActivity) this.f$0;
                int i7 = SignInActivity.DEFAULT_INDEX;
                z1_2.g(signInActivity, "this$0");
                AnalyticsTracker.logEvent(signInActivity.getAnalytics(), AnalyticsEvent.emailSignInButtonPressed, null, null, z2, null, 30);
                SignInFormBinding signInFormBinding = signInActivity.binding;
                if (signInFormBinding != null) {
                    // The keyboard is hidden before the fields are read.
                    ViewUtils.hideKeyboard((MotionLayout) signInFormBinding.rootView);
                    AppCompatEditText appCompatEditText = signInActivity.emailEdit;
                    if (appCompatEditText == null) {
                        z1_2.o("emailEdit");
                        throw null;
                    }
                    // The field text goes through String.valueOf first, so a null Editable becomes
                    // the four-letter text null instead of throwing.
                    signInActivity.savedEmail = en.q_2.y0(String.valueOf(appCompatEditText.getText())).toString();
                    AppCompatEditText appCompatEditText2 = signInActivity.passwordEdt;
                    if (appCompatEditText2 == null) {
                        z1_2.o("passwordEdt");
                        throw null;
                    }
                    signInActivity.savedPassword = en.q_2.y0(String.valueOf(appCompatEditText2.getText())).toString();
                    LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                    // The two checks do not stop early, so a form with both fields invalid shows
                    // two hints and logs two error events.
                    if (!textHelpers.isValidEmail(signInActivity.savedEmail)) {
                        TextInputEditText textInputEditText = signInActivity.emailEdit;
                        if (textInputEditText == null) {
                            z1_2.o("emailEdit");
                            throw null;
                        }
                        String string = signInActivity.getString(R.string.signin_invalid_email);
                        z1_2.f(string, "getString(R.string.signin_invalid_email)");
                        textHelpers.setErrorHint(textInputEditText, string, signInActivity.screenSize);
                        AnalyticsTracker.logEvent(signInActivity.getAnalytics(), AnalyticsEvent.emailSignInEmailError, null, null, z2, null, 30);
                    }
                    if (!textHelpers.isValidPassword(signInActivity.savedPassword)) {
                        TextInputEditText textInputEditText2 = signInActivity.passwordEdt;
                        if (textInputEditText2 == null) {
                            z1_2.o("passwordEdt");
                            throw null;
                        }
                        String string2 = signInActivity.getString(R.string.signin_invalid_password);
                        z1_2.f(string2, "getString(R.string.signin_invalid_password)");
                        textHelpers.setErrorHint(textInputEditText2, string2, signInActivity.screenSize);
                        AnalyticsTracker.logEvent(signInActivity.getAnalytics(), AnalyticsEvent.emailSignInPasswordError, null, null, z2, null, 30);
                    }
                    // Validity is checked again here rather than tracked from above, and signIn
                    // runs only when both email and password pass.
                    if (textHelpers.isValidEmail(signInActivity.savedEmail) && textHelpers.isValidPassword(signInActivity.savedPassword)) {
                        SignInViewModel value = signInActivity.getViewModel();
                        String str = signInActivity.savedEmail;
                        String str2 = signInActivity.savedPassword;
                        Objects.requireNonNull(value);
                        z1_2.g(str, "email");
                        z1_2.g(str2, "password");
                        // The view model posts Loading, signs in through FirebaseAuth and posts the outcome.
                        value.signIn(str, str2);
                    }
                    // autofillPending is set on every tap, whether or not the sign-in request was
                    // made.
                    signInActivity.autofillPending = true;
                    return;
                }
                z1_2.o("binding");
                throw null;
            case 10:
                SignUpActivity this$0 = (SignUpActivity) this.f$0;
                i = SignUpActivity.INITIAL_STATE;
                z1_2.g(this$0, "this$0");
                // needsFieldRestore becomes true and backPressEnabled false at the start of every
                // attempt, including attempts that then fail validation.
                this$0.needsFieldRestore = z;
                this$0.backPressEnabled = z2;
                SignUpBinding binding = this$0.binding;
                if (binding == null) {
                    z1_2.o("binding");
                    throw null;
                }
                // Each read of binding is checked separately and throws if it is null.
                ViewUtils.hideKeyboard(binding.rootView);
                SignUpBinding binding2 = this$0.binding;
                if (binding2 == null) {
                    z1_2.o("binding");
                    throw null;
                }
                this$0.savedEmail = en.q_2.y0(String.valueOf(binding2.emailField.getText())).toString();
                SignUpBinding binding3 = this$0.binding;
                if (binding3 == null) {
                    z1_2.o("binding");
                    throw null;
                }
                this$0.savedName = en.q_2.y0(String.valueOf(binding3.nameField.getText())).toString();
                SignUpBinding binding4 = this$0.binding;
                if (binding4 == null) {
                    z1_2.o("binding");
                    throw null;
                }
                this$0.savedPassword = en.q_2.y0(String.valueOf(binding4.passwordField.getText())).toString();
                // An empty email is logged here, in addition to any loginEmailError the email
                // check below logs.
                if (this$0.savedEmail.length() == 0 ? z : z2) {
                    AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.createEmailMissingText, null, null, false, null, 30);
                }
                LessonTextHelper.TextHelpers textHelpers2 = LessonTextHelper.helpers;
                if (!textHelpers2.isValidEmail(this$0.savedEmail)) {
                    TextInputEditText textInputEditText3 = this$0.emailEdit;
                    if (textInputEditText3 == null) {
                        z1_2.o("emailEdit");
                        throw null;
                    }
                    String string3 = this$0.getString(R.string.signup_email_hint_error);
                    z1_2.f(string3, "getString(R.string.signup_email_hint_error)");
                    textHelpers2.setErrorHint(textInputEditText3, string3, this$0.screenSize);
                    AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.loginEmailError, null, null, false, null, 30);
                }
                if (!textHelpers2.isValidPassword(this$0.savedPassword)) {
                    TextInputEditText textInputEditText4 = this$0.passwordEdit;
                    if (textInputEditText4 == null) {
                        z1_2.o("passwordEdit");
                        throw null;
                    }
                    String string4 = this$0.getString(R.string.signup_password_hint_error);
                    z1_2.f(string4, "getString(R.string.signup_password_hint_error)");
                    textHelpers2.setErrorHint(textInputEditText4, string4, this$0.screenSize);
                    AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.loginPasswordError, null, null, false, null, 30);
                }
                // The name only has to be non-empty; it gets no format check.
                if (this$0.savedName.length() == 0 ? z : z2) {
                    TextInputEditText textInputEditText5 = this$0.nameEdit;
                    if (textInputEditText5 == null) {
                        z1_2.o("nameEdit");
                        throw null;
                    }
                    String string5 = this$0.getString(R.string.signup_name_hint_error);
                    z1_2.f(string5, "getString(R.string.signup_name_hint_error)");
                    textHelpers2.setErrorHint(textInputEditText5, string5, this$0.screenSize);
                    AnalyticsTracker.logEvent(this$0.getAnalytics(), AnalyticsEvent.loginFullNameError, null, null, false, null, 22);
                }
                // signUp runs only when email and password pass and the name is non-empty. An
                // empty name returns here without a request, after its hint was shown above.
                if (textHelpers2.isValidEmail(this$0.savedEmail) && textHelpers2.isValidPassword(this$0.savedPassword)) {
                    if (this$0.savedName.length() > 0) {
                        z2 = true;
                    }
                    if (z2) {
                        SignUpViewModel viewModel2 = this$0.getViewModel();
                        String str8 = this$0.savedEmail;
                        String str9 = this$0.savedName;
                        String str10 = this$0.savedPassword;
                        Objects.requireNonNull(viewModel2);
                        z1_2.g(str8, "email");
                        z1_2.g(str9, "fullName");
                        z1_2.g(str10, "password");
                        // The view model posts Loading and creates the FirebaseAuth account; its listeners
                        // set the name, store the user and post the outcome.
                        viewModel2.signUp(str8, str9, str10);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                FlashcardsView flashcardsView = (FlashcardsView) this.f$0;
                int i8 = FlashcardsView.DEFAULT_INDEX;
                z1_2.g(flashcardsView, "this$0");
                // The speaker tap replays the flashcard audio with false passed to playAudio.
                flashcardsView.playAudio(false);
                return;
            default:
                // Kind 12 and any other unlisted kind, negative ones included, land here and treat
                // the target as a ChatBoxView.
                ChatBoxView chatBoxView = (ChatBoxView) this.f$0;
                int i9 = ChatBoxView.DEFAULT_VALUE;
                z1_2.g(chatBoxView, "this$0");
                ChatBoxListener chatBoxListener = chatBoxView.bindingHelper;
                // The listener is told first. The suggestion icon is swapped afterward, whether or
                // not a listener is set.
                if (chatBoxListener != null) {
                    chatBoxListener.onSpeakClicked();
                }
                String str11 = chatBoxView.locale;
                // Spanish locales use a different suggestion icon
                if (!z1_2.b(str11, "es-MX") ? z1_2.b(str11, "es-ES") : z) {
                    i = 2131166352;
                } else {
                    i = 2131166351;
                }
                // The icon is looked up inside the chat box; if it has no chat_box_suggestion
                // child, the chosen resource is silently dropped.
                ImageView imageView = (ImageView) chatBoxView.findViewById(R.id.chat_box_suggestion);
                if (imageView != null) {
                    imageView.setImageResource(i);
                    return;
                }
                return;
        }
    }
}
