/*
 * Holds an owner D and a payload E and offers four callbacks that cast them to what each needs: a
 * lesson-preview mapper, a password-update source, a lookup on the owner's c field and a sign-in
 * completion handler. No method switches on a kind, so the pair given to the constructor must
 * match the types cast by the method that will be called.
 */
package o7;

import app.tracking.AnalyticsTracker;

import analytics.AnalyticsEvent;

import app.auth.AuthProviderImpl;
import app.auth.DispatchingHandler;

import ads.z1_2;

import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;

import app.lesson.text.AppPreferences;

import app.callbacks3.DispatchingCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import app.landing.signin.LandingViewModel;

import app.lessons3.LessonRepositoryImpl;

import app.lesson.LessonDto;


public final class m_2 implements q7.a_2.a_3, ll.d_2, ol.f_2, r9.c_2 {
    public final Object D;
    public final Object E;

    public m_2(Object owner, Object payload) {
        D = owner;
        E = payload;
    }

    @Override
    public Object b(Object obj) {
        // The captured subtitle is passed with each incoming lesson to buildPreviewUiData, whose
        // result is returned unchanged.
        LessonRepositoryImpl this$0 = (LessonRepositoryImpl) D;
        String subTitle = (String) E;
        LessonDto lessonDto = (LessonDto) obj;
        return this$0.buildPreviewUiData(lessonDto, subTitle);
    }

    /**
     * Nothing is emitted when there is no current user or when updatePassword returns null.
     * Otherwise a completion listener and a failure listener, each wrapping the emitter, are
     * attached to the update task.
     */
    @Override
    public void c(ll.b_2 emitter) {
        AuthProviderImpl this$0 = (AuthProviderImpl) D;
        String password = (String) E;
        z1_2.g(this$0, "this$0");
        z1_2.g(password, "$password");
        FirebaseUser user = this$0.auth.getCurrentUser();
        if (user != null) {
            Task sendRequest = user.updatePassword(password);
            if (sendRequest != null) {
                sendRequest.addOnCompleteListener(new DispatchingHandler(emitter, 0));
                DispatchingCallback failureListener = new DispatchingCallback(emitter, 2);
                // r9.i.a is passed in the executor position of addOnFailureListener.
                sendRequest.addOnFailureListener(r9.i.a, failureListener);
            }
        }
    }

    @Override
    public Object d() {
        p_2 this$0 = (p_2) D;
        i7.p_2 transportContext = (i7.p_2) E;
        // The payload i7.p_2 is passed to g0 on the owner's c field, and that result is returned.
        return this$0.c.g0(transportContext);
    }

    @Override
    public void v(Task task) {
        LandingViewModel this$0 = (LandingViewModel) D;
        ll.u_2 emmiter = (ll.u_2) E;
        z1_2.g(this$0, "this$0");
        z1_2.g(emmiter, "$emmiter");
        z1_2.g(task, "task");
        // Only a successful task reaches the emitter: with a current user it receives a
        // SharedUserDTO of uid, display name and email; without one it receives an
        // IllegalStateException.
        if (task.isSuccessful()) {
            FirebaseUser user = this$0.auth.getCurrentUser();
            if (user != null) {
                String uid = user.getUid();
                String email = user.getEmail();
                String name = user.getDisplayName();
                z1_2.f(uid, "uid");
                SharedUserDTO userDTO = new SharedUserDTO(uid, name, email);
                AppPreferences sharedPrefs = this$0.sharedPrefs;
                String userUid = user.getUid();
                z1_2.f(userUid, "user.uid");
                // The uid is stored and the analytics user aliased before the events are logged
                // and the emitter is given the user.
                sharedPrefs.putString("FIREBASE_USER_UID", userUid);
                this$0.analytics.aliasUser(user);
                AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.googleSignInSuccessful, null, null, false, null, 30);
                AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.emailSignInGooglePressed, null, null, false, null, 30);
                ((xl.a_2.a_3) emmiter).c(userDTO);
            } else {
                ((xl.a_2.a_3) emmiter).d(new IllegalStateException("No current user after sign-in"));
            }
        }
    }
}
