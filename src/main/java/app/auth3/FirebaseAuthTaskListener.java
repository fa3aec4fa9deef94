package app.auth3;

import ads.Intrinsics;

import analytics.AnalyticsEvent;
import app.lesson.text.AppPreferences;
import app.lesson.text.LessonTextHelper;
import app.signup.EmailSignUpListener;
import app.signup.SignUpViewModel;
import app.tracking.AnalyticsTracker;
import auth.SignInViewModel;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;
import logging.AppLogger;
import maps.MapUtils;
import io.reactivex.SingleEmitter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.Pair;
import viewmodel.BaseViewModel;

import java.util.Map;

/**
 * Completion callback for auth tasks; kind 0 is email sign-in on AuthManager, any other kind is
 * account creation on SignUpViewModel, and owner and callback are cast to match.
 */
public final class FirebaseAuthTaskListener implements OnCompleteListener {
    public final int kind;
    public final String fullName;
    public final Object owner;
    public final Object callback;

    public FirebaseAuthTaskListener(BaseViewModel baseViewModel, String str, Object obj, int i) {
        this.kind = i;
        this.owner = baseViewModel;
        this.fullName = str;
        this.callback = obj;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                SignInViewModel authManager = (SignInViewModel) owner;
                // In the sign-in case the string field holds the email and callback holds the
                // emitter.
                String email = fullName;
                SingleEmitter emitter = (SingleEmitter) callback;
                Intrinsics.checkNotNullParameter(authManager, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task returns without calling the emitter (the failure listener added
                // beside this one reports it); success with no current user is an error.
                if (task.isSuccessful()) {
                    FirebaseUser user = authManager.auth.getCurrentUser();
                    AppLogger.log("Firebase: sign in with email Success");
                    String firstSubtitle = LessonTextHelper.helpers.getFirstSubtitle(user);
                    if (user != null) {
                        String uid = user.getUid();
                        Intrinsics.checkNotNullExpressionValue(uid, "uid");
                        SharedUserDTO sharedUserDTO = new SharedUserDTO(uid, firstSubtitle, email);
                        AppPreferences appPreferences = authManager.prefs;
                        String sh = user.getUid();
                        Intrinsics.checkNotNullExpressionValue(sh, "user.uid");
                        // The uid is stored before the A/B tests refresh and the events are
                        // logged, and the emitter is notified last.
                        appPreferences.putString("FIREBASE_USER_UID", sh);
                        authManager.analytics.refreshAbTests();
                        Map map = MapUtils.mapOf(new Pair("method", "email"));
                        AnalyticsTracker.logEvent(authManager.analytics, AnalyticsEvent.userSignedIn, null, null, false, map, 14);
                        AnalyticsTracker.logEvent(authManager.analytics, AnalyticsEvent.emailSignInDidSignIn, null, null, false, null, 30);
                        emitter.onSuccess(sharedUserDTO);
                        return;
                    }
                    emitter.onError(new IllegalStateException("No current user after sign-in"));
                    return;
                }
                return;
            }
            default: {
                SignUpViewModel signUpViewModel = (SignUpViewModel) owner;
                String fullName = this.fullName;
                // In the sign-up case callback holds the email string.
                String email = (String) callback;
                Intrinsics.checkNotNullParameter(signUpViewModel, "this$0");
                Intrinsics.checkNotNullParameter(fullName, "$fullName");
                Intrinsics.checkNotNullParameter(email, "$email");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    AppLogger.log("Firebase: User created successfully ");
                    FirebaseUser user = signUpViewModel.auth.getCurrentUser();
                    // After creation the display name is set to fullName; the next step continues
                    // in EmailSignUpListener once that update completes.
                    UserProfileChangeRequest profileUpdate = new UserProfileChangeRequest.Builder().setDisplayName(fullName).build();
                    if (user != null) {
                        Task updateProfile = user.updateProfile(profileUpdate);
                        if (updateProfile != null) {
                            updateProfile.addOnCompleteListener(new EmailSignUpListener(user, signUpViewModel, fullName, email));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
