/*
 * Serves as a lesson-preview mapper, a progress mapper and a sign-in success listener. With kind
 * 0, apply builds preview UI data. With any other kind, apply turns a progress response into a
 * UserProgress, creating a fresh one when the server has none, and saves the user's name under
 * FULL_NAME in preferences. onSuccess receives the sign-in AuthResult, stores the uid under
 * FIREBASE_USER_UID and emits a SharedUserDTO through the emitter held in second.
 */
package app.lessons3;

import ads.Intrinsics;

import app.landing.signin.LandingViewModel;
import app.lesson.LessonDto;
import app.lesson.text.AppPreferences;
import app.lesson.text.LessonTextHelper;
import app.progress.UserProgressResponse;
import app.progress3.UserProgressRepositoryImpl;
import app.tracking.AnalyticsTracker;

import analytics.AnalyticsEvent;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.FirebaseAuth;
import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;

import io.reactivex.functions.Function;

import language.LanguageVariant;

import com.google.android.gms.tasks.OnSuccessListener;

import progress.UserProgress;

import io.reactivex.SingleEmitter;

import kotlin.collections.CollectionsKt;

public final class SignInProgressMapper implements Function, OnSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SignInProgressMapper(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                LessonRepositoryImpl lessonRepositoryImpl = (LessonRepositoryImpl) first;
                String str = (String) second;
                LessonDto lessonDto = (LessonDto) obj;
                Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
                Intrinsics.checkNotNullParameter(str, "$subTitle");
                Intrinsics.checkNotNullParameter(lessonDto, "lesson");
                return lessonRepositoryImpl.buildPreviewUiData(lessonDto, str);
            }
            default: {
                UserProgressRepositoryImpl userProgressRepositoryImpl = (UserProgressRepositoryImpl) first;
                FirebaseAuth firebaseAuth = (FirebaseAuth) second;
                UserProgressResponse response = (UserProgressResponse) obj;
                Intrinsics.checkNotNullParameter(userProgressRepositoryImpl, "");
                Intrinsics.checkNotNullParameter(firebaseAuth, "");
                Intrinsics.checkNotNullParameter(response, "progress");
                // A user with no stored progress gets a new record built from the signed-in
                // account and from saved preferences instead of from the server's data.
                if (Intrinsics.areEqual(response.getStatus(), "NO_USER_PROGRESS_EXISTS")) {
                    // One date string fills all three date fields of the new record.
                    String date = userProgressRepositoryImpl.formatter.currentDate(0);
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                    LessonTextHelper.TextHelpers textHelpers = LessonTextHelper.helpers;
                    String firstSubtitle = textHelpers.getFirstSubtitle(currentUser);
                    if (firstSubtitle != null) {
                        userProgressRepositoryImpl.sharedPrefs.putString("FULL_NAME", firstSubtitle);
                    }
                    String str = "";
                    // A missing user and a null uid both leave the id as the empty string.
                    String uid = currentUser != null ? currentUser.getUid() : str;
                    if (uid != null) {
                        str = uid;
                    }
                    // The email is passed in the constructor's second position; it stays null when
                    // no user is signed in.
                    String providerId = currentUser != null ? currentUser.getEmail() : null;
                    // Target language is read from preferences as non-null, while the variant may
                    // be absent and then gives null.
                    String str2 = textHelpers.getTargetLanguage(userProgressRepositoryImpl.sharedPrefs).getValue();
                    LanguageVariant targetLanguageVariant = textHelpers.getTargetLanguageVariant(userProgressRepositoryImpl.sharedPrefs);
                    String str3 = targetLanguageVariant != null ? targetLanguageVariant.getValue() : null;
                    String targetGender = textHelpers.getTargetGender(userProgressRepositoryImpl.sharedPrefs);
                    // Both list arguments start as empty lists.
                    return new UserProgress(str, providerId, 0, 0, 20, firstSubtitle, str2, CollectionsKt.emptyList(), null, CollectionsKt.emptyList(), date, date, date, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, str3, targetGender, null, false);
                }
                // Existing progress is mapped from the response, and its display name, when
                // non-null, replaces FULL_NAME.
                UserProgress mapToEntity = userProgressRepositoryImpl.mapper.mapToEntity(response);
                String displayName = mapToEntity.getDisplayName();
                if (displayName != null) {
                    userProgressRepositoryImpl.sharedPrefs.putString("FULL_NAME", displayName);
                }
                return mapToEntity;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        LandingViewModel landingViewModel = (LandingViewModel) first;
        SingleEmitter singleEmitter = (SingleEmitter) second;
        AuthResult authResult = (AuthResult) obj;
        Intrinsics.checkNotNullParameter(landingViewModel, "");
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        AnalyticsTracker.logEvent$default(landingViewModel.analytics, AnalyticsEvent.appleSignInSuccessful, null, null, false, null, 30);
        // With a null user, nothing is stored and the emitter is neither completed nor failed
        // here.
        FirebaseUser user = authResult.getUser();
        if (user != null) {
            String uid = user.getUid();
            String providerId = user.getEmail();
            String displayName = user.getDisplayName();
            // The uid is read twice: the first value goes into the DTO and the second into
            // preferences.
            Intrinsics.checkNotNullExpressionValue(uid, "uid");
            SharedUserDTO sharedUserDTO = new SharedUserDTO(uid, displayName, providerId);
            AppPreferences appPreferences = landingViewModel.sharedPrefs;
            String uid2 = user.getUid();
            Intrinsics.checkNotNullExpressionValue(uid2, "user.uid");
            appPreferences.putString("FIREBASE_USER_UID", uid2);
            singleEmitter.onSuccess(sharedUserDTO);
        }
    }
}
