/*
 * Carries one object and two strings and uses them in two ways. subscribe casts the object to
 * AuthManager and reads the strings as email and password. apply casts it to LessonRepositoryImpl
 * and reads them as tutor id and language. Only the method that matches the object given at
 * construction can run; the other throws ClassCastException.
 */
package app.lessons3;

import ads.Intrinsics;

import app.auth2.AuthOperation;
import app.auth2.AuthRunner;
import app.auth2.EmailPasswordSignInOperation;
import app.auth3.AuthManager;
import app.auth3.FirebaseAuthTaskListener;
import app.exercise.ExerciseListener;

import appcore.AppHandle;

import auth.credential.SignInCallback;

import com.google.firebase.auth.FirebaseAuth;

import common.Checks;

import functions.Function;

import java.util.Objects;

import pending.PendingTask;

import reactive.Mapper;
import reactive.SingleEmitter;

public final class EmailSignInAction implements Function, Mapper {
    public final Object receiver;
    public final String firstValue;
    public final String secondValue;

    public EmailSignInAction(Object obj, String str, String str2) {
        this.receiver = obj;
        this.firstValue = str;
        this.secondValue = str2;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        AuthManager authManager = (AuthManager) this.receiver;
        String str = this.firstValue;
        String str2 = this.secondValue;
        Intrinsics.checkNotNullParameter(authManager, "");
        Intrinsics.checkNotNullParameter(str, "$email");
        Intrinsics.checkNotNullParameter(str2, "$password");
        Intrinsics.checkNotNullParameter(singleEmitter, "emitter");
        FirebaseAuth firebaseAuth = authManager.firebaseAuth;
        Objects.requireNonNull(firebaseAuth);
        // An empty email or password is rejected before any operation is built.
        Checks.checkNotEmpty(str);
        Checks.checkNotEmpty(str2);
        AuthRunner authRunner = firebaseAuth.e;
        AppHandle app = firebaseAuth.a;
        String str3 = firebaseAuth.i;
        SignInCallback signInCallback = new SignInCallback(firebaseAuth);
        Objects.requireNonNull(authRunner);
        AuthOperation emailPasswordSignInOperation = new EmailPasswordSignInOperation(str, str2, str3);
        emailPasswordSignInOperation.setApp(app);
        emailPasswordSignInOperation.setCallback(signInCallback);
        // subscribe returns right after this. The Single ends only when one of the two listeners,
        // each holding the emitter, reports the outcome.
        PendingTask task = authRunner.execute(emailPasswordSignInOperation);
        task.addSuccessListener(new FirebaseAuthTaskListener(authManager, str, singleEmitter, 0));
        task.addFailureListener(new ExerciseListener(authManager, singleEmitter, 4));
    }

    @Override
    public final Object apply(Object obj) {
        LessonRepositoryImpl lessonRepositoryImpl = (LessonRepositoryImpl) this.receiver;
        String str = this.firstValue;
        String str2 = this.secondValue;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        Intrinsics.checkNotNullParameter(str, "$tutorId");
        Intrinsics.checkNotNullParameter(str2, "$language");
        Intrinsics.checkNotNullParameter(th, "");
        // Used as an error fallback. The throwable is only null-checked, so every error leads to
        // the same chain: getGarreNix mapped by LessonLoader, followed by the lessons for this
        // tutor and language.
        return lessonRepositoryImpl.getGarreNix().mapWith(new LessonLoader(lessonRepositoryImpl)).andThen(lessonRepositoryImpl.lessonDataSource.getLessonsByTutorId(str, str2));
    }
}
