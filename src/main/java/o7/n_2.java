/*
 * Merges several callbacks over owner E and payload F, with D choosing the body only in b. a
 * builds a referral request body from a refreshed ID token, b maps a lesson preview or stores
 * progress before passing an error on, c turns an auth result into a SharedUserDTO, d reports
 * invalid fields, and e finishes a completion source from an exception or a result. Each method
 * casts E and F to the types it needs, so the constructor arguments must match the method that
 * will be called.
 */
package o7;

import app.tracking.AnalyticsTracker;

import analytics.AnalyticsEvent;

import app.auth4.AuthRepositoryImpl;

import ads.z1_2;

import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;

import app.lesson.text.AppPreferences;
import app.lesson.text.LessonTextHelper;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import app.landing.signin.LandingViewModel;

import app.lessons3.LessonRepositoryImpl;

import app.lesson.LessonDto;

import ll.w_2;

import progress.UserProgress;

import app.progress3.UserProgressRepositoryImpl;

import app.referral.ReferralBody;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AdditionalUserInfo;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.util.concurrent.Callable;

public final class n_2 implements q7.a_2.a_3, ol.f_2, w_2, r9.e_2 {
    // Selects which of the merged callback bodies runs
    public final int D;
    public final Object E;
    public final Object F;

    /**
     * The kind is the last argument but is stored in D; owner and payload go to E and F without
     * checks.
     */
    public n_2(Object owner, Object payload, int kind) {
        D = kind;
        E = owner;
        F = payload;
    }

    @Override
    public void a(ll.u_2 emitter) throws InterruptedException, ExecutionException {
        AuthRepositoryImpl this$0 = (AuthRepositoryImpl) E;
        String code = (String) F;
        z1_2.g(this$0, "this$0");
        z1_2.g(code, "$code");
        z1_2.g(emitter, "emitter");
        FirebaseUser firebaseUser = this$0.auth.getCurrentUser();
        if (firebaseUser != null) {
            // getIdToken(true) asks for a refreshed token rather than a cached one, and the value
            // is obtained in this call through r9.j_2.a, which may throw the two declared
            // exceptions.
            Task<GetTokenResult> idToken = firebaseUser.getIdToken(true);
            z1_2.f(idToken, "user.getIdToken(true)");
            String token = r9.j_2.a(idToken).getToken();
            String targetLanguage = this$0.sharedPrefs.getString("CURRENT_TARGET_LANGUAGE");
            // With no stored target language the body is tagged "japanese".
            String associatedLang = targetLanguage == null ? "japanese" : targetLanguage;
            String userId = LessonTextHelper.helpers.getOrCreateUserId(this$0.sharedPrefs);
            // Both failure paths, no current user and a null token, emit a Throwable with its own
            // message; when the emitter's d returns false the throwable goes to em.a_2.b.
            if (token != null) {
                ReferralBody referralBody = new ReferralBody(token, code, userId, "2.7.0", "android", associatedLang);
                ((xl.a_2.a_3) emitter).c(referralBody);
            } else {
                Throwable throwable = new Throwable(" checkReferralCode Failed:  Firebase id token is null");
                if (!((xl.a_2.a_3) emitter).d(throwable)) {
                    em.a_2.b(throwable);
                }
            }
        } else {
            Throwable throwable2 = new Throwable(" checkReferralCode Failed:  Firebase User is null");
            if (!((xl.a_2.a_3) emitter).d(throwable2)) {
                em.a_2.b(throwable2);
            }
        }
    }

    @Override
    public Object b(Object obj) {
        // Kind 2 maps a lesson to preview data with the captured subtitle; every other kind
        // handles an error from a progress operation, with F holding the updated progress.
        switch (D) {
            case 2: {
                LessonRepositoryImpl this$0 = (LessonRepositoryImpl) E;
                String subTitle = (String) F;
                LessonDto lessonDto = (LessonDto) obj;
                return this$0.buildPreviewUiData(lessonDto, subTitle);
            }
            default: {
                UserProgressRepositoryImpl this$02 = (UserProgressRepositoryImpl) E;
                UserProgress updatedProgress = (UserProgress) F;
                Throwable it = (Throwable) obj;
                z1_2.g(this$02, "this$0");
                z1_2.g(updatedProgress, "$updatedProgress");
                z1_2.g(it, "it");
                // blockingAwait holds the calling thread until the captured progress is inserted;
                // only then is a new xl.f_2 returned, built from the Callable that ql.a_2.g made
                // from the same throwable.
                this$02.insertUserProgress(updatedProgress).blockingAwait();
                Callable<Throwable> errorSupplier = ql.a_2.g(it);
                return new xl.f_2<>(errorSupplier);
            }
        }
    }

    /**
     * D is not read; E must be the LandingViewModel, F the emitter, and obj an AuthResult.
     */
    @Override
    public void c(Object obj) {
        LandingViewModel this$0 = (LandingViewModel) E;
        ll.u_2 emitter = (ll.u_2) F;
        AuthResult it = (AuthResult) obj;
        z1_2.g(this$0, "this$0");
        z1_2.g(emitter, "$emitter");
        Map eventParams = a7.b_2.q(new kotlin.Pair<>("method", "apple"));
        // userSignedIn carries the method parameter in its map, while the success event uses the
        // default arguments.
        AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.userSignedIn, null, null, false, eventParams, 14);
        AnalyticsTracker.logEvent$default(this$0.analytics, AnalyticsEvent.appleSignInSuccessful, null, null, false, null, 30);
        FirebaseUser firebaseUser = it.getUser();
        AdditionalUserInfo additionalUserInfo = it.getAdditionalUserInfo();
        String screenName = null;
        // A screen name is taken only for two provider ids, from the profile key "login" or
        // "screen_name"; other providers or missing user info leave it null.
        if (additionalUserInfo != null) {
            AdditionalUserInfo providerInfo = additionalUserInfo;
            if ("github.com".equals(providerInfo.getProviderId())) {
                screenName = (String) providerInfo.getProfile().get("login");
            } else if ("twitter.com".equals(providerInfo.getProviderId())) {
                screenName = (String) providerInfo.getProfile().get("screen_name");
            }
        }
        // A null user in the result emits nothing; otherwise the uid is stored and the analytics
        // user aliased before the DTO is emitted.
        if (firebaseUser != null) {
            String uid = firebaseUser.getUid();
            String email = firebaseUser.getEmail();
            z1_2.f(uid, "uid");
            SharedUserDTO userDTO = new SharedUserDTO(uid, screenName, email);
            AppPreferences sharedPrefs = this$0.sharedPrefs;
            String userUid = firebaseUser.getUid();
            z1_2.f(userUid, "user.uid");
            sharedPrefs.putString("FIREBASE_USER_UID", userUid);
            this$0.analytics.aliasUser(firebaseUser);
            ((xl.a_2.a_3) emitter).c(userDTO);
        }
    }

    @Override
    public Object d() {
        p_2 this$0 = (p_2) E;
        Map badFields = (Map) F;
        Objects.requireNonNull(this$0);
        // Each entry's integer value and key are passed to i.d with INVALID_PAYLOD; an empty map
        // reports nothing, and a non-Integer value throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) badFields.entrySet()) {
            this$0.i.d(((Integer) entry.getValue()).intValue(), m7.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    /**
     * A non-null exception goes to completionSource.a; a null one means success, and F goes to
     * completionSource.b as the result.
     */
    public void e(Exception e) {
        r9.h_2 completionSource = (r9.h_2) E;
        fc.w_2 result = (fc.w_2) F;
        ic.b_2 marker = lc.a_2.b;
        if (e != null) {
            completionSource.a(e);
        } else {
            completionSource.b(result);
        }
    }
}
