/*
 * Reacts to the end of the profile update during email sign-up. If that update succeeded, it
 * forces a fresh ID token and hands the follow-up work to SharedUserSaveTask. Whatever the
 * outcome, it then stores the user's UID in preferences, aliases the user in analytics and logs
 * the email sign-up and sign-in events.
 */
package app.signup;

import ads.NullChecks;

import app.lesson.text.AppPreferences;
import app.tracking.AnalyticsTracker;

import analytics.AnalyticsEvent;

import app.format.EnumStrings;

import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmailSignUpListener implements OnCompleteListener {
    public final SignUpViewModel owner;
    public final FirebaseUser user;
    public final String fullName;
    public final String email;

    public EmailSignUpListener(FirebaseUser user, SignUpViewModel owner, String fullName, String email) {
        this.user = user;
        this.owner = owner;
        this.fullName = fullName;
        this.email = email;
    }

    @Override
    public final void onComplete(Task updateTask) {
        FirebaseUser it = this.user;
        SignUpViewModel viewModel = this.owner;
        String fullName = this.fullName;
        String email = this.email;
        NullChecks.checkParameter(viewModel, "this$0");
        NullChecks.checkParameter(fullName, "$fullName");
        NullChecks.checkParameter(email, "$email");
        NullChecks.checkParameter(updateTask, "updateTask");
        // A failed update skips only the shared-user save chain; the steps below still run and
        // still report sign-up success.
        if (updateTask.isSuccessful()) {
            it.getIdToken(true).addOnCompleteListener(new SharedUserSaveTask(it, fullName, email, viewModel));
        }
        AppPreferences put = viewModel.sharedPrefs;
        String getUID = it.getUid();
        // A null UID fails this check before anything is written to preferences.
        NullChecks.checkExpression(getUID, "user.uid");
        put.putString("FIREBASE_USER_UID", getUID);
        viewModel.analytics.aliasUser(it);
        AnalyticsTracker.logEvent(viewModel.analytics, AnalyticsEvent.createEmailSignUpSuccessful, null, null, false, null, 30);
        // Tags the sign-in event with method=email.
        Map singletonMap = EnumStrings.singletonMap("method", "email");
        AnalyticsTracker.logEvent(viewModel.analytics, AnalyticsEvent.userSignedIn, null, null, false, singletonMap, 14);
    }
}
