/*
 * Application entry point: onCreate builds the dependency graph, copies the services it needs into
 * lateinit fields, starts the SDKs and logs an app start. The class also observes the process
 * lifecycle, so its onStart, onResume and onStop run when the app as a whole enters and leaves the
 * foreground. Those callbacks clear work through the exercises repository, sync the signed-in user
 * and flush analytics. Each of them reads lateinit fields, so they depend on onCreate having
 * assigned those fields first.
 */
package com.raltefen.kaizenlanguages

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import ads.NetworkModule
import app.di.AppComponent
import app.di.DependencyGraph
import app.di2.AppModule
import app.transcription.CleanupTask
import app.transcription.ShutdownTask
import app.exercise.ExercisesRepository
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.billing.BillingManager
import app.tracking.AnalyticsTracker
import analytics.AnalyticsEvent
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.DataModule
import domain.DomainModule
import errors.StringFormatter
import platform.AndroidModule
import landara.UserSessionSyncer

class RaltefenApplication : Application(), DefaultLifecycleObserver {
  lateinit var appComponent: DependencyGraph
  lateinit var analytics: AnalyticsTracker
  lateinit var userDataSyncer: UserSessionSyncer
  lateinit var auth: FirebaseAuth
  lateinit var disposable: io.reactivex.disposables.CompositeDisposable
  lateinit var sharedPrefs: AppPreferences
  lateinit var billingManager: BillingManager

  lateinit var exercisesRepository: ExercisesRepository

  /**
   * MultiDex.install comes after super because it needs the base context that super attaches.
   */
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    MultiDex.install(this)
  }


  override fun onPause(owner: LifecycleOwner) {
    ho.a_2.a("RaltefenApp Paused")
  }

  /**
   * Each time the app enters the foreground, one chain is built from the shutdown task, the
   * cleanup task and resetProgress, and its handle is added to disposable. Then the syncer's
   * config is reset and the A/B tests are refreshed.
   */
  override fun onStart(owner: LifecycleOwner) {
    ho.a_2.a("RaltefenApp Started")
    disposable.add(
      tl.g(ShutdownTask(this))
        .d(tl.g(CleanupTask(this, 0)))
        .d(exercisesRepository.resetProgress())
        .j(hm.a_2.c).h()
    )
    userDataSyncer.resetGarreNixConfig()
    analytics.refreshAbTests()
  }

  override fun onResume(owner: LifecycleOwner) {
    ho.a_2.a("RaltefenApp Resumed")
    // With no signed-in user, all three sync calls are skipped, but the logs are still flushed.
    if (auth.currentUser != null) {
      userDataSyncer.syncUserStatus()
      userDataSyncer.resetUserProgress()
      userDataSyncer.sendResponse()
    }
    analytics.flushLogs()
  }

  override fun onStop(owner: LifecycleOwner) {
    ho.a_2.a("RaltefenApp Stopped")
    // The close event is logged before flushLogs is called.
    analytics.logEvent(AnalyticsEvent.appDidClose)
    analytics.flushLogs()
    if (auth.currentUser != null) {
      userDataSyncer.resetUserProgress()
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    ho.a_2.a("RaltefenApp Destroyed")
  }

  companion object {
    const val STARTUP_STATE = 0
  }

  override fun onCreate() {
    super<Application>.onCreate()
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    // Registering here, before the fields below are assigned, works because the process ON_START
    // arrives only once an activity starts, which is after onCreate returns.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    // The app always uses the day theme, whatever the system setting.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    appComponent = AppComponent(AppModule(this),
      AndroidModule(), DataModule(), DomainModule(), NetworkModule())

    analytics = appComponent.getAnalytics()
    appComponent.createRemoteConfigClient()

    // Every dependency of the syncer comes from the graph; getLessonRepositoryProvider is passed
    // in two positions.
    userDataSyncer = UserSessionSyncer(
      appComponent.getLtSourceRepositoryProvider(),
      appComponent.getNetworkCurrentUserSource(),
      appComponent.getLessonUserInserterProvider(),
      appComponent.getAnalyticsTracker(),
      appComponent.getDisposable(),
      appComponent.getIoScheduler(),
      appComponent.getLessonRepositoryProvider(),
      appComponent.getOnBoardingRepositoryProvider(),
      appComponent.getLtSharedPreferencesProvider(),
      appComponent.getAnalytics(),
      appComponent.getLessonRepositoryProvider(),
      appComponent.getProvideFirebaseAuth(),
      appComponent.getWritingsRepositoryProvider())

    auth = appComponent.getProvideFirebaseAuth()
    disposable = appComponent.getDisposable()
    appComponent.createNavigator()
    appComponent.preloadService()
    exercisesRepository = appComponent.getExercisesRepositoryProvider()
    sharedPrefs =  appComponent.getLtSharedPreferencesProvider()

    billingManager = appComponent.getBillingManagerProvider()
    FirebaseApp.initializeApp(this)
    MobileAds.initialize(this)
    // billingManager receives the same process lifecycle events as this class.
    ProcessLifecycleOwner.get().lifecycle.addObserver(billingManager)

    em.a_2.a = StringFormatter.INSTANCE

    // Needs sharedPrefs, so it must stay after the assignment above, or the lateinit read throws.
    LessonTextHelper.helpers.applyLocale(sharedPrefs, this)

    analytics.logEvent(
      AnalyticsEvent.appStarted,
      trackMap = mapOf("platform" to "android")
    )
  }
}
