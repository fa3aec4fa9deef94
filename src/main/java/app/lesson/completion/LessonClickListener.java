/*
 * Dispatches taps from several screens through one View.OnClickListener. The int kind fixed at
 * construction selects a switch branch, which casts owner to that branch's screen type and acts on
 * it. The branches close a lesson's review view after showing results, log an exercise-session
 * exit and hide its loading state, report a choice from the free-lesson limit, start a referral
 * share, open a mail composer from settings with a fallback dialog, and move between sign-in and
 * sign-up. Besides its two final fields the listener keeps no state, so one instance can handle
 * repeated clicks.
 */
package app.lesson.completion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsEvent;

import app.content.WordDictionaryDto;
import app.dialog.DialogBuilder;
import app.dialog.DialogShowListener;
import app.exercise.session.ExercisesSessionPresenter;
import app.exercise.session.ListView;
import app.landing.signin.FacebookLoginCallback;
import app.lesson.text.AppPreferences;
import app.model.KanaInputMode;
import app.model.Result;
import app.onboarding.DismissDialogAction;
import app.onboarding.OnboardingFreeDailyLessonsFragment;
import app.onboarding.ReferralFragment;
import app.payment.ReferralBinding;
import ui.referral.ReferFriendFragment;
import app.referral2.ReferralErrorHandler;
import app.referral2.ReferralSuccessHandler;
import app.referral2.ReferralViewModel;
import app.tracking.AnalyticsTracker;
import app.ui.lesson.FreeLessonLimitView;
import app.ui.lesson.LessonLimitCallback;
import app.ui.widgets.ChatBoxListener;
import app.worddictionary.WordDictionaryPresenter;

import com.facebook.FacebookException;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

import onboarding3.Screen;
import onboarding3.ScreenListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import lists.ListUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes clicks for several unrelated screens through one listener. `kind` picks the branch, and
 * `owner` must be the type that branch casts to, or the cast throws ClassCastException. Kinds 0 to
 * 10 have their own branches; kinds 2, 4, 5, 6 and any other value (another version's) do nothing.
 */
public final class LessonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so an instance runs the same branch on every
     * click.
     */
    public final int kind;
    /**
     * Typed as Object so that one class serves every screen; the listener holds this reference for
     * as long as a view holds the listener.
     */
    public final Object owner;

    /**
     * Neither argument is checked here, so an owner that doesn't match the kind only fails on the
     * first click.
     */
    public LessonClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Results are shown only when the presenter has a listener set.
                LessonCompletionPresenter lessonCompletionPresenter = (LessonCompletionPresenter) this.owner;
                CompletionScreenListener lessonCompletionListener = lessonCompletionPresenter.listener;
                if (lessonCompletionListener != null) {
                    lessonCompletionListener.showResults();
                }
                // This runs even when the listener is null, so the review view is hidden whether
                // or not results could be shown.
                lessonCompletionPresenter.hideReviewView(0L);
                return;
            case 1:
                ExercisesSessionPresenter exercisesSessionPresenter = (ExercisesSessionPresenter) this.owner;
                // The exit tap is logged before the listener check, so it is recorded even when no
                // listener is attached.
                AnalyticsTracker.logEvent$default(exercisesSessionPresenter.analytics, AnalyticsEvent.exercisesSessionExitTapped, null, null, false, null, 30);
                ListView listView = exercisesSessionPresenter.listener;
                if (listView != null) {
                    // With a null listener, the tap does nothing beyond the logging above.
                    listView.hideLoading();
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                FreeLessonLimitView freeLessonLimitView = (FreeLessonLimitView) this.owner;
                LessonLimitCallback lessonLimitCallback = freeLessonLimitView.callback;
                if (lessonLimitCallback != null) {
                    // This button always reports true; when no callback is attached, the tap does
                    // nothing.
                    lessonLimitCallback.onDefaultSelected(true);
                    return;
                }
                return;
            case 4:
            case 5:
            case 6:
                // Kinds 4 to 6 (another version's Facebook login on the landing screen, onboarding
                // and referral steps) and kind 2 (word dictionary) are made by nothing here.
                return;
            case 7:
                ReferFriendFragment referFriendFragment = (ReferFriendFragment) this.owner;
                int i8 = ReferFriendFragment.SHARE_METHOD_NONE;
                // The share method passed for this button is always 2, whatever SHARE_METHOD_NONE
                // holds.
                referFriendFragment.shareReferral(2);
                return;
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                int i9 = SettingsActivity.DEFAULT_POSITION;
                // The press is logged before the try, so every attempt is counted; the outcome is
                // then logged as either success or failure.
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsContactUsPressed, null, null, false, null, 30);
                try {
                    String string = settingsActivity.getResources().getString(R.string.settings_contact_us_text);
                    Intent intent2 = new Intent("android.intent.action.SENDTO");
                    // Pairing SENDTO with a bare mailto: URI limits the match to apps that handle
                    // mail; the recipient, body and subject travel as extras.
                    intent2.setData(Uri.parse("mailto:"));
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"hello@mail.example"});
                    intent2.putExtra("android.intent.extra.TEXT", string);
                    intent2.putExtra("android.intent.extra.SUBJECT", "Android:");
                    // If no app matches, this throws ActivityNotFoundException, which skips the
                    // success event and goes to the catch.
                    settingsActivity.startActivity(intent2);
                    AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsContactUsSuccess, null, null, false, null, 30);
                    return;
                } catch (ActivityNotFoundException e) {
                    // This failure event is logged only when no app could take the mail intent.
                    AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsContactUsFailed, null, null, false, null, 22);
                    Integer errorMessageRes = Integer.valueOf((int) R.string.settings_contact_us_error);
                    String string2 = settingsActivity.getString(R.string.settings_contact_us_continue);
                    exercises.tester.DismissDialogAction contactUsDismissAction = exercises.tester.DismissDialogAction.INSTANCE;
                    // The fallback dialog is built from the error message resource, the continue
                    // label and the shared dismiss action, with every other slot left null.
                    DialogBuilder dialogBuilder2 = new DialogBuilder(settingsActivity, null, errorMessageRes, null, null, string2, null, contactUsDismissAction, null, null);
                    AlertDialog alertDialog2 = dialogBuilder2.builder.create();
                    // Taps outside the dialog can't cancel it, so the user has to close it with
                    // its button.
                    alertDialog2.setCanceledOnTouchOutside(false);
                    // The show listener is attached before show() so that it runs on this first
                    // display.
                    alertDialog2.setOnShowListener(new DialogShowListener(dialogBuilder2, alertDialog2));
                    alertDialog2.show();
                    return;
                }
            case 9:
                Activity signInActivity = (SignInActivity) this.owner;
                int i10 = SignInActivity.DEFAULT_INDEX;
                Intent intent3 = new Intent(signInActivity, SignUpActivity.class);
                // The sign-up branch below adds the same flag value, so switching between the two
                // screens in either direction uses matching intent flags.
                intent3.addFlags(131072);
                // This branch never calls finish(), so the sign-in activity stays in its task.
                signInActivity.startActivity(intent3);
                return;
            case 10:
                Activity signUpActivity = (SignUpActivity) this.owner;
                int i11 = SignUpActivity.INITIAL_STATE;
                Intent intent4 = new Intent(signUpActivity, SignInActivity.class);
                // This mirrors kind 9 with the source and target activities swapped.
                intent4.addFlags(131072);
                signUpActivity.startActivity(intent4);
                return;
            default:
                // The character-set toggle of another version's ChatBoxView; nothing here makes it.
                return;
        }
    }
}
