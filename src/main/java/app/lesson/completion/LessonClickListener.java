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
import androidx.appcompat.widget.LoginBehaviorNames;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsEvent;

import app.config.CallbackManagerImpl;
import app.content.WordDictionaryDto;
import app.crash.CrashReporter;
import app.customtabs.DefaultAudience;
import app.customtabs.LoginActivityInfo;
import app.customtabs.LoginCallbackAdapter;
import app.customtabs.LoginCallbackWrapper;
import app.customtabs.LoginClient;
import app.customtabs.LoginManager;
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
import app.settings.ContactUsDismissAction;
import app.tracking.AnalyticsTracker;
import app.ui.lesson.FreeLessonLimitView;
import app.ui.lesson.LessonLimitCallback;
import app.ui.widgets.ChatBoxListener;
import app.worddictionary.WordDictionaryPresenter;

import appevents.LoggerImpl;

import codes.RequestCodes;

import collections.CollectionsKt;
import collections.MutableCollections;

import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.landing.LandingActivity;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.signin.SignInActivity;
import com.raltefen.kaizenlanguages.ui.signup.SignUpActivity;
import com.raltefen.kaizenlanguages.utils.views.ChatBoxView;

import compat.ActivityHelper;

import disposables.Disposable;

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

import random.RandomPicker;

import ranges.CharRange;
import ranges.IntRange;

import rx.RxUtils;

import sdk.AccessToken;
import sdk.CallbackManager;
import sdk.FacebookSdk;
import sdk.LoggingBehavior;
import sdk.Settings;

import targets.TargetAppNames;

import text.StringsKt;

/**
 * Routes clicks for several unrelated screens through one listener. `kind` picks the branch, and
 * `owner` must be the type that branch casts to, or the cast throws ClassCastException. Kinds 0 to
 * 10 have their own branches; any other value is handled as a ChatBoxView click.
 */
public final class LessonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Both fields are final, so each instance is tied to one owner and one branch for its whole
     * life.
     */
    public LessonClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Only the Facebook branch (kind 4) uses this. It stays 0 unless FacebookActivity was
        // actually started, and 0 afterwards means the launch failed.
        int i2 = 0;
        switch (i) {
            case 0:
                LessonCompletionPresenter lessonCompletionPresenter = (LessonCompletionPresenter) this.owner;
                LessonCompletionListener lessonCompletionListener = lessonCompletionPresenter.listener;
                if (lessonCompletionListener != null) {
                    lessonCompletionListener.showResults();
                }
                // Runs even when no completion listener is set.
                lessonCompletionPresenter.hideReviewView(0L);
                return;
            case 1:
                ExercisesSessionPresenter exercisesSessionPresenter = (ExercisesSessionPresenter) this.owner;
                // The exit tap is logged before the null check, so it is recorded even with no
                // listener attached.
                AnalyticsTracker.logEvent$default(exercisesSessionPresenter.analytics, AnalyticsEvent.exercisesSessionExitTapped, null, null, false, null, 30);
                ListView listView = exercisesSessionPresenter.listener;
                if (listView != null) {
                    listView.hideLoading();
                    return;
                }
                return;
            case 2:
                WordDictionaryPresenter wordDictionaryPresenter = (WordDictionaryPresenter) this.owner;
                Number number = wordDictionaryPresenter.playingPosition;
                // The row playing before is reset first, so its playing state is cleared before
                // the word audio starts.
                if (number != null) {
                    wordDictionaryPresenter.resetPlayingItem(number.intValue());
                }
                WordDictionaryDto wordDictionaryDto = wordDictionaryPresenter.wordDetails;
                if (wordDictionaryDto != null) {
                    String str = wordDictionaryDto.audio;
                    if (str != null) {
                        wordDictionaryPresenter.audioController.play(str);
                        // The flag is set only when the word has audio; without it nothing plays
                        // and the flag is left as it was.
                        wordDictionaryPresenter.suggestionSpeakerPlaying = true;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                FreeLessonLimitView freeLessonLimitView = (FreeLessonLimitView) this.owner;
                LessonLimitCallback lessonLimitCallback = freeLessonLimitView.callback;
                if (lessonLimitCallback != null) {
                    lessonLimitCallback.onDefaultSelected(true);
                    return;
                }
                return;
            case 4:
                LandingActivity landingActivity = (LandingActivity) this.owner;
                int i3 = LandingActivity.NO_VALUE;
                AnalyticsTracker.logEvent$default(landingActivity.getAnalytics(), AnalyticsEvent.facebookSignInPressed, null, null, false, null, 30);
                LoginManager loginManager = LoginManager.getInstance();
                Collection permissions = ListUtils.listOf(new String[]{"email", "public_profile"});
                Objects.requireNonNull(loginManager);
                // The check runs before any request state is built. A publish permission throws
                // FacebookException straight out of onClick.
                for (String permission : (Collection<String>) permissions) {
                    if (LoginManager.isPublishPermission(permission)) {
                        throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission));
                    }
                }
                // This value is the nonce passed as the last Request argument. The check below
                // requires it to be non-empty and space-free.
                String uuid = UUID.randomUUID().toString();
                // PKCE code verifier: 43 to 128 characters from the unreserved set
                int verifierLength = ListUtils.randomIn(new IntRange(43, 128), RandomPicker.DEFAULT);
                CharRange charRange = new CharRange('a', 'z');
                CharRange charRange2 = new CharRange('A', 'Z');
                List letters;
                // Both paths give a-z followed by A-Z, 52 letters in all.
                if ((Object) charRange instanceof Collection) {
                    letters = CollectionsKt.plus((Collection) (Object) charRange, charRange2);
                } else {
                    ArrayList arrayList = new ArrayList<>();
                    MutableCollections.addAll(arrayList, charRange);
                    MutableCollections.addAll(arrayList, charRange2);
                    letters = arrayList;
                }
                // Adds 10 digits and `-`, `.`, `_`, `~` to the 52 letters, giving 66 characters.
                // This is exactly the class the regex below accepts.
                List allowedChars = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(letters, new CharRange('0', '9')), '-'), '.'), '_'), '~');
                ArrayList verifierChars = new ArrayList<>(verifierLength);
                for (int index = 0; index < verifierLength; index++) {
                    verifierChars.add(Character.valueOf(((Character) CollectionsKt.random(allowedChars, RandomPicker.DEFAULT)).charValue()));
                }
                String codeVerifier = CollectionsKt.joinToString$default(verifierChars, "", null, null, 0, null, null, 62);
                // Throws IllegalArgumentException unless the nonce is non-empty and has no spaces,
                // and the verifier is 43 to 128 characters long and uses only the allowed set. A
                // UUID string is 36 characters with no spaces, and the verifier is built from that
                // set within that range, so the check passes as built.
                if (uuid.length() == 0 || StringsKt.indexOf$default(uuid, ' ', 0, false, 6) >= 0 || codeVerifier.length() == 0 || !(43 <= codeVerifier.length() && codeVerifier.length() <= 128) || !Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(codeVerifier).matches()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                HashSet hashSet = new HashSet<>(permissions);
                // "openid" is always requested. The set removes it as a duplicate if the caller
                // already listed it.
                hashSet.add("openid");
                Set unmodifiableSet = Collections.unmodifiableSet(hashSet);
                Log.w(LoginManager.TAG, "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                Set unmodifiableSet2 = Collections.unmodifiableSet(new HashSet<>(unmodifiableSet));
                DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
                String applicationId = FacebookSdk.getApplicationId();
                String uuid2 = UUID.randomUUID().toString();
                LoginClient.Request request = new LoginClient.Request(1, unmodifiableSet2, defaultAudience, "rerequest", applicationId, uuid2, 1, uuid);
                // The request is marked as a re-request only while an access token is currently
                // active.
                request.isRerequest = AccessToken.isCurrentAccessTokenActive();
                request.messengerPageId = null;
                request.resetMessengerState = false;
                request.isFamilyLogin = false;
                request.shouldSkipAccountDeduplication = false;
                int i4 = ActivityHelper.DEFAULT;
                // When no logger is returned, the start event is skipped but the login still
                // proceeds.
                LoginActivityInfo loginActivityInfo = LoginManager.LoginLoggerHolder.getLogger(landingActivity);
                if (loginActivityInfo != null) {
                    // isFamilyLogin was set to false just above, so this is always
                    // "fb_mobile_login_start".
                    String eventName = request.isFamilyLogin ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // Any Throwable while logging goes to CrashReporter and never stops the login.
                    if (!CrashReporter.isObjectCrashing(loginActivityInfo)) {
                        try {
                            Bundle loggingBundle = LoginActivityInfo.createLoggingBundle(request.authId);
                            // If building the JSON fails, the bundle is still logged without
                            // "6_extras".
                            try {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("login_behavior", "NATIVE_WITH_FALLBACK");
                                jSONObject.put("request_code", LoginClient.getLoginRequestCode());
                                jSONObject.put("permissions", TextUtils.join(",", request.permissions));
                                jSONObject.put("default_audience", request.defaultAudience.toString());
                                jSONObject.put("isReauthorize", request.isRerequest);
                                String facebookVersion = loginActivityInfo.facebookVersion;
                                if (facebookVersion != null) {
                                    jSONObject.put("facebookVersion", facebookVersion);
                                }
                                int targetApp = request.loginTargetApp;
                                // target_app is written only for a nonzero target.
                                if (targetApp != 0) {
                                    jSONObject.put("target_app", TargetAppNames.nameOf(targetApp));
                                }
                                loggingBundle.putString("6_extras", jSONObject.toString());
                            } catch (JSONException ignored) {
                            }
                            LoggerImpl loggerImpl = loginActivityInfo.logger;
                            Objects.requireNonNull(loggerImpl);
                            HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.loggingBehaviors;
                            // The start event is sent only while auto-logging of app events is
                            // enabled.
                            if (Settings.isAutoLogAppEventsEnabled()) {
                                loggerImpl.delegate.logEventImplicitly(eventName, null, loggingBundle);
                            }
                        } catch (Throwable th) {
                            CrashReporter.handleThrowable(th, loginActivityInfo);
                        }
                    }
                }
                int requestCode = RequestCodes.toRequestCode(1);
                LoginCallbackWrapper loginCallbackWrapper = new LoginCallbackWrapper(loginManager);
                // The static callback for this request code is added only when none exists. A
                // wrapper registered by an earlier click stays in place, and the new one is
                // dropped.
                Map<Integer, CallbackManagerImpl.Callback> map = CallbackManagerImpl.staticCallbacks;
                synchronized (CallbackManagerImpl.class) {
                    synchronized (CallbackManagerImpl.Companion) {
                        Map<Integer, CallbackManagerImpl.Callback> map2 = CallbackManagerImpl.staticCallbacks;
                        if (!((HashMap) map2).containsKey(Integer.valueOf(requestCode))) {
                            ((HashMap) map2).put(Integer.valueOf(requestCode), loginCallbackWrapper);
                        }
                    }
                }
                Intent intent = new Intent();
                intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
                intent.setAction(LoginBehaviorNames.nameOf(request.loginBehavior));
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                // Both a failed resolve and ActivityNotFoundException leave the started flag at 0.
                if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        landingActivity.startActivityForResult(intent, LoginClient.getLoginRequestCode());
                        i2 = 1;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // A failed launch is recorded as a completed login with an error, then rethrown
                // from onClick. The login callback is never registered in that case.
                if (i2 == 0) {
                    FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    // 3 is the unboxed ERROR result code
                    loginManager.logCompleteLogin(landingActivity, 3, null, facebookException, false, request);
                    throw facebookException;
                }
                LoginManager loginManager2 = LoginManager.getInstance();
                CallbackManager callbackManager = landingActivity.callbackManager;
                FacebookLoginCallback facebookLoginCallback = new FacebookLoginCallback(landingActivity);
                // The result is delivered only after onClick returns on the main thread, so
                // registering the callback after the launch is still in time. Any CallbackManager
                // other than CallbackManagerImpl throws instead of registering.
                Objects.requireNonNull(loginManager2);
                if (callbackManager instanceof CallbackManagerImpl) {
                    ((CallbackManagerImpl) callbackManager).callbacks.put(Integer.valueOf(RequestCodes.toRequestCode(1)), new LoginCallbackAdapter(loginManager2, facebookLoginCallback));
                    return;
                }
                throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
            case 5:
                OnboardingFreeDailyLessonsFragment onboardingFreeDailyLessonsFragment = (OnboardingFreeDailyLessonsFragment) this.owner;
                int i5 = OnboardingFreeDailyLessonsFragment.DEFAULT_INDEX;
                // The remote placement-test flag picks the next screen. If the host activity is
                // not a ScreenListener, nothing navigates, but the continue event is still logged.
                if (onboardingFreeDailyLessonsFragment.getRemoteConfigManager().isPlacementTestEnabled()) {
                    FragmentActivity activity = onboardingFreeDailyLessonsFragment.getActivity();
                    ScreenListener screenListener = activity instanceof ScreenListener ? (ScreenListener) activity : null;
                    if (screenListener != null) {
                        screenListener.onSelect(Screen.PLACEMENT, null);
                    }
                } else {
                    FragmentActivity activity2 = onboardingFreeDailyLessonsFragment.getActivity();
                    ScreenListener screenListener2 = activity2 instanceof ScreenListener ? (ScreenListener) activity2 : null;
                    if (screenListener2 != null) {
                        screenListener2.onSelect(Screen.LESSON_PREVIEW, null);
                    }
                }
                AnalyticsTracker analyticsTracker = onboardingFreeDailyLessonsFragment.analytics;
                AnalyticsTracker.logEvent$default(analyticsTracker, AnalyticsEvent.didTapContinueOnboardingFreeLessonLimit, null, null, false, null, 30);
                return;
            case 6:
                ReferralFragment referralFragment = (ReferralFragment) this.owner;
                int i6 = ReferralFragment.DEFAULT_INDEX;
                ReferralBinding referralBinding = referralFragment.binding;
                // Input is trimmed first, so whitespace-only input counts as empty and shows the
                // dialog instead of a request.
                String inviteCode = StringsKt.trim(String.valueOf(referralBinding.inviteCodeInput.getText())).toString();
                if (inviteCode.length() > 0) {
                    ReferralViewModel referralViewModel = (ReferralViewModel) referralFragment.viewModel.getValue();
                    Objects.requireNonNull(referralViewModel);
                    // Loading is posted before the request is subscribed, so observers see
                    // progress first.
                    referralViewModel.mutableResult.setValue(new Result.Loading<>(null, 1));
                    Disposable disposable = RxUtils.subscribeBy(referralViewModel.repository.applyInviteCode(inviteCode).subscribeOn(referralViewModel.ioScheduler), new ReferralErrorHandler(referralViewModel), ReferralSuccessHandler.INSTANCE);
                    // The subscription is kept in the view model's disposables so it can be
                    // cleared with them.
                    referralViewModel.disposables.add(disposable);
                    // This logs the attempt, not its outcome; errors go to ReferralErrorHandler.
                    AnalyticsTracker.logEvent$default(referralFragment.getAnalytics(), AnalyticsEvent.didAttemptReferralWithInviteCode, null, null, false, null, 30);
                } else {
                    FragmentActivity requiredActivity = referralFragment.requireActivity();
                    Integer messageRes = Integer.valueOf((int) R.string.referral_empty_invite_code);
                    String continueText = referralFragment.getString(R.string.account_details_continue);
                    DismissDialogAction dismissDialogAction = DismissDialogAction.INSTANCE;
                    DialogBuilder dialogBuilder = new DialogBuilder(requiredActivity, null, messageRes, null, null, continueText, null, dismissDialogAction, null, null, 0, 1024);
                    AlertDialog alertDialog = dialogBuilder.builder.create();
                    // Outside touches cannot dismiss the dialog; only the continue action closes
                    // it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setOnShowListener(new DialogShowListener(dialogBuilder, alertDialog));
                    alertDialog.show();
                }
                return;
            case 7:
                ReferFriendFragment referFriendFragment = (ReferFriendFragment) this.owner;
                int i8 = ReferFriendFragment.SHARE_METHOD_NONE;
                referFriendFragment.shareReferral(2);
                return;
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                int i9 = SettingsActivity.DEFAULT_POSITION;
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsContactUsPressed, null, null, false, null, 30);
                try {
                    String string = settingsActivity.getResources().getString(R.string.settings_contact_us_text);
                    // SENDTO with a bare mailto URI limits the match to email apps. With none
                    // installed, startActivity throws ActivityNotFoundException and the error
                    // dialog is shown instead.
                    Intent intent2 = new Intent("android.intent.action.SENDTO");
                    intent2.setData(Uri.parse("mailto:"));
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"hello@mail.example"});
                    intent2.putExtra("android.intent.extra.TEXT", string);
                    intent2.putExtra("android.intent.extra.SUBJECT", "Android:");
                    settingsActivity.startActivity(intent2);
                    // Logged once the mail app has started, not when a message is sent.
                    AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsContactUsSuccess, null, null, false, null, 30);
                    return;
                } catch (ActivityNotFoundException e) {
                    AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsContactUsFailed, null, null, false, null, 22);
                    Integer errorMessageRes = Integer.valueOf((int) R.string.settings_contact_us_error);
                    String string2 = settingsActivity.getString(R.string.settings_contact_us_continue);
                    ContactUsDismissAction contactUsDismissAction = ContactUsDismissAction.INSTANCE;
                    DialogBuilder dialogBuilder2 = new DialogBuilder(settingsActivity, null, errorMessageRes, null, null, string2, null, contactUsDismissAction, null, null, 0, 1024);
                    AlertDialog alertDialog2 = dialogBuilder2.builder.create();
                    alertDialog2.setCanceledOnTouchOutside(false);
                    alertDialog2.setOnShowListener(new DialogShowListener(dialogBuilder2, alertDialog2));
                    alertDialog2.show();
                    return;
                }
            case 9:
                // Kinds 9 and 10 open each other's screen, switching between sign-in and sign-up.
                Activity signInActivity = (SignInActivity) this.owner;
                int i10 = SignInActivity.DEFAULT_INDEX;
                Intent intent3 = new Intent(signInActivity, SignUpActivity.class);
                intent3.addFlags(131072);
                signInActivity.startActivity(intent3);
                return;
            case 10:
                Activity signUpActivity = (SignUpActivity) this.owner;
                int i11 = SignUpActivity.INITIAL_STATE;
                Intent intent4 = new Intent(signUpActivity, SignInActivity.class);
                intent4.addFlags(131072);
                signUpActivity.startActivity(intent4);
                return;
            default:
                ChatBoxView chatBoxView = (ChatBoxView) this.owner;
                int i12 = ChatBoxView.DEFAULT_STATE;
                // Cycles the character set: 0 -> 2 -> 1 -> 0
                int activeCharSet = chatBoxView.preferences.sharedPreferences.getInt("ACTIVE_TARGET_CHAR_SET", 0);
                // Used only by the branch that wraps back to 0.
                KanaInputMode romaji = KanaInputMode.ROMAJI;
                if (activeCharSet == 0) {
                    // A missing icon view only skips the image change; the preference and the
                    // listener are still updated.
                    ImageView imageView = (ImageView) chatBoxView.findViewById(R.id.chat_box_characters);
                    if (imageView != null) {
                        imageView.setImageResource(2131166318);
                    }
                    AppPreferences appPreferences = chatBoxView.preferences;
                    KanaInputMode mode = KanaInputMode.HIRAGANA_KATAKANA;
                    // The stored value names the mode now active: 2 for HIRAGANA_KATAKANA, 1 for
                    // MIXED, 0 for ROMAJI.
                    appPreferences.putInt("ACTIVE_TARGET_CHAR_SET", 2);
                    ChatBoxListener chatBoxListener = chatBoxView.listener;
                    if (chatBoxListener != null) {
                        chatBoxListener.onCharSetSelected(mode);
                    }
                } else if (activeCharSet == 2) {
                    ImageView imageView = (ImageView) chatBoxView.findViewById(R.id.chat_box_characters);
                    if (imageView != null) {
                        imageView.setImageResource(2131166319);
                    }
                    AppPreferences appPreferences = chatBoxView.preferences;
                    KanaInputMode mode = KanaInputMode.MIXED;
                    appPreferences.putInt("ACTIVE_TARGET_CHAR_SET", 1);
                    ChatBoxListener chatBoxListener = chatBoxView.listener;
                    if (chatBoxListener != null) {
                        chatBoxListener.onCharSetSelected(mode);
                    }
                } else if (activeCharSet == 1) {
                    ImageView imageView = (ImageView) chatBoxView.findViewById(R.id.chat_box_characters);
                    if (imageView != null) {
                        imageView.setImageResource(2131166320);
                    }
                    chatBoxView.preferences.putInt("ACTIVE_TARGET_CHAR_SET", 0);
                    ChatBoxListener chatBoxListener = chatBoxView.listener;
                    if (chatBoxListener != null) {
                        chatBoxListener.onCharSetSelected(romaji);
                    }
                }
                return;
        }
    }
}
