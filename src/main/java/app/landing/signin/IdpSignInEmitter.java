/*
 * Runs a Firebase generic identity-provider sign-in from an Activity and reports the outcome to a
 * SingleEmitter. It first asks for the email and name scopes and passes the device language as the
 * locale. If a pending sign-in task was started less than an hour ago, it attaches listeners to
 * that task. Otherwise it registers a broadcast receiver once, writes the Firebase app name to
 * shared preferences, and launches GenericIdpActivity. It then listens on the task of a
 * ResultSource that was handed to the receiver. In both paths, listener objects built with the
 * view model and the emitter deliver success, failure and completion.
 */
package app.landing.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.auth2.StatusErrors;
import app.callbacks2.MultiStepCallback;
import app.callbacks2.ResultHandler;
import app.exercise.SessionCallbacks;
import app.lessons3.LessonErrorHandler;
import app.lessons3.ProgressAndUserMapper;
import app.lessons3.SignInProgressMapper;

import async.AsyncResult;
import async.AsyncResults;
import async.CallbackExecutors;
import async.ResultSource;

import auth.credential.IdpProvider;

import broadcast.LocalBroadcasts;

import collections.ListUtils;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import platform.AppInstance;
import platform.AuthSupport;

import reactive.Mapper;
import reactive.SingleEmitter;

import session.PendingSignIn;
import session.ReceiverRegistration;
import session.SignInResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class IdpSignInEmitter implements Mapper {
  public final IdpProvider provider;
  public final LandingViewModel owner;
  public final Activity context;

  public IdpSignInEmitter(IdpProvider provider, LandingViewModel owner, Activity context) {
    this.provider = provider;
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void subscribe(SingleEmitter emitter) {
    IdpProvider provider = this.provider;
    LandingViewModel owner = this.owner;
    Activity activity = this.context;
    // The scopes are copied into an ArrayList because putStringArrayList takes that concrete type.
    List scopes = ListUtils.listOf(new String[] {"email", "name"});
    provider.extras.putStringArrayList(
        "com.google.firebase.auth.KEY_PROVIDER_SCOPES", new ArrayList<>(scopes));
    // Only the language code of the default locale is sent, so a device set to French in Canada
    // sends "fr".
    String language = Locale.getDefault().getLanguage();
    provider.parameters.putString("locale", language);
    PendingSignIn pendingSignIn = owner.firebaseAuth.k.pendingSignIn;
    AsyncResult pending;
    // A pending sign-in is reused only within an hour of its start.
    if (System.currentTimeMillis() - pendingSignIn.startedAt < 3600000L) {
      pending = pendingSignIn.task;
    } else {
      pending = null;
    }
    // On this path the listeners are added without an executor, unlike the fresh sign-in path
    // below, which uses the main executor.
    if (pending != null) {
      pending
          .addSuccessListener(new MultiStepCallback(owner, emitter, 5))
          .addFailureListener(new LessonErrorHandler(owner, emitter, 2))
          .addCompleteListener(new SessionCallbacks(owner, 7));
    } else {
      FirebaseAuth auth = owner.firebaseAuth;
      Bundle extras = provider.extras;
      AsyncResult task;
      // When AuthSupport reports that the sign-in support is not available, the task fails at once
      // and no activity is started.
      if (!AuthSupport.available) {
        task = AsyncResults.failed(StatusErrors.toException(new Status(17063, null)));
      } else {
        ResultSource source = new ResultSource<>();
        ReceiverRegistration registration = auth.k.receiverRegistration;
        boolean registered;
        // The receiver is registered at most once per registration object, and the flag is set
        // straight after registration to record that.
        if (!registration.registered) {
          SignInResultReceiver receiver =
              new SignInResultReceiver(registration, activity, source, auth, null);
          registration.receiver = receiver;
          LocalBroadcasts.getInstance(activity)
              .registerReceiver(
                  receiver,
                  new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"));
          registration.registered = true;
          registered = true;
        } else {
          registered = false;
        }
        // If a receiver was already registered, a second flow is not started, and the task fails
        // with a status error instead.
        if (!registered) {
          task = AsyncResults.failed(StatusErrors.toException(new Status(17057, null)));
        } else {
          Context applicationContext = activity.getApplicationContext();
          // Fails fast with a NullPointerException whose message is "null reference" before any
          // preference is written.
          Objects.requireNonNull(applicationContext, "null reference");
          SharedPreferences.Editor editor =
              applicationContext
                  .getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0)
                  .edit();
          AppInstance app = auth.a;
          // checkState runs before the app name is read, and commit() writes synchronously, so the
          // name is on disk before the sign-in activity launches.
          app.checkState();
          editor.putString("firebaseAppName", app.name);
          editor.commit();
          Intent intent = new Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN");
          intent.setClass(activity, GenericIdpActivity.class);
          intent.setPackage(activity.getPackageName());
          intent.putExtras(extras);
          activity.startActivity(intent);
          // This is the result of the same ResultSource that was given to the receiver above.
          task = source.result;
        }
      }
      SignInProgressMapper successListener = new SignInProgressMapper(owner, emitter, 2);
      // All three listeners run on the main executor, whether the task failed at once or will
      // complete after the activity returns.
      Executor executor = CallbackExecutors.MAIN;
      task.addSuccessListenerOn(executor, successListener);
      task.addFailureListenerOn(executor, new ProgressAndUserMapper(owner, emitter, 1));
      task.addCompleteListenerOn(executor, new ResultHandler(owner, 5));
    }
  }
}
