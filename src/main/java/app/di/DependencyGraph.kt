/*
 * Lists the accessors that the application takes its shared objects from. These include
 * repositories, tracking, remote settings, user sources, the Rx disposable and scheduler, Firebase
 * auth and billing. Whatever implements the interface decides how each object is made and whether
 * it is reused.
 */
package app.di

import app.auth4.AuthRepository
import app.billing.BillingManager
import app.exercise.ExercisesRepository
import app.garrenix.SkillExerciseRepository
import app.lesson.text.AppPreferences
import app.lesson.text.NetworkMonitor
import app.progress3.UserProgressRepository
import app.tracking.AnalyticsTracker
import app.user.source.CurrentUserSource
import app.user.source.UserInserter
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.disposables.CompositeDisposable
import pk.RaltefenRemoteSettings
import io.reactivex.Scheduler
import source.ItemFetcher

/** The app's object graph as RaltefenApplication uses it. */
interface DependencyGraph {
    fun getAnalytics(): AnalyticsTracker
    fun createRemoteConfigClient(): RaltefenRemoteSettings
    fun getLtSourceRepositoryProvider(): ItemFetcher
    fun getNetworkCurrentUserSource(): CurrentUserSource
    fun getLessonUserInserterProvider(): UserInserter
    /**
     * Returns a NetworkMonitor, whatever the method name suggests.
     */
    fun getAnalyticsTracker(): NetworkMonitor
    fun getDisposable(): CompositeDisposable
    fun getIoScheduler(): Scheduler
    fun getLessonRepositoryProvider(): UserProgressRepository
    fun getOnBoardingRepositoryProvider(): AuthRepository
    /**
     * Same AppPreferences type as createNavigator; whether both give one instance is up to the
     * implementation.
     */
    fun getLtSharedPreferencesProvider(): AppPreferences
    fun getProvideFirebaseAuth(): FirebaseAuth
    fun getWritingsRepositoryProvider(): SkillExerciseRepository
    fun createNavigator(): AppPreferences
    /**
     * Typed Any, so callers must cast the result before using it.
     */
    fun preloadService(): Any
    fun getExercisesRepositoryProvider(): ExercisesRepository
    fun getBillingManagerProvider(): BillingManager
}
