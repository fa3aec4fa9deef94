/*
 * Keeps user progress in a local DAO, which every read returns, and keeps the backend API and
 * shared preferences in step with it. Updates go to the API first and are stored only on success,
 * while syncs copy the backend's progress into the store.
 */
package app.progress3

import app.calculators.ProgressCalculator
import app.exercises2.ProfileMapper
import app.lesson.text.AppPreferences
import app.lesson.text.DateFormatter
import app.tracking.AnalyticsTracker
import api.UserProgressApi
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import progress.ProgressDao
import progress.UserProgress

internal class UserProgressRepositoryImpl(
    @JvmField val mapper: ProfileMapper,
    private val api: UserProgressApi,
    @JvmField val dao: ProgressDao,
    private val calculator: ProgressCalculator,
    @JvmField val sharedPrefs: AppPreferences,
    @JvmField val formatter: DateFormatter,
    private val analytics: AnalyticsTracker
) : UserProgressRepository {

    override fun updateUserProgress(body: UserProgress): Single<UserProgress> {
        // The calculated value is the one that is sent, stored and tracked, so all three agree.
        val calculatedProgress = calculator.calculate(body)
        // Runs at call time, before subscription, so analytics is updated even if the request
        // later fails.
        analytics.setUserProperties(calculatedProgress)


        return api.updateUserProgress(mapper.mapToBody(calculatedProgress))
            .doOnSuccess {
                // The emitted result is re-read from the DAO afterwards, not taken from the API
                // response.
                dao.insertUserProgress(calculatedProgress)
                sharedPrefs.setTodayCompletionCount(calculatedProgress.todayCompletionCount)
                sharedPrefs.setCurrentStreak(calculatedProgress.currentStreak)

                if (calculatedProgress.shouldUpdateLastStudyDate()) {
                    sharedPrefs.setLastStudyDate(formatter.currentDate())
                }
            }
            .flatMap { getUserProgress() }

    }

    override fun observeUserProgress(): Flowable<UserProgress> = dao.getUserProgress()

    override fun clearUserProgress(): Completable =
        CompletableFromAction {
            // Replaces the stored row with a fresh progress for the saved user id, or "unknown"
            // when none is saved.
            dao.insertUserProgress(UserProgress(sharedPrefs.getString("FIREBASE_USER_UID") ?: "unknown"))
        }


    override fun syncUserProgress(auth: FirebaseAuth): Single<UserProgress> =
        api.getUserProgress()
            .flatMap { userProgressDto ->
                val progress = mapper.mapToEntity(userProgressDto).copy(uid = auth.uid ?: "unknown")
                // The backend copy overwrites the stored row. An insert failure here also falls
                // into the fallback below.
                Single.fromCallable {
                    dao.insertUserProgress(progress)
                    progress
                }
            }
            // A failed sync keeps the progress stored on the device.
            .onErrorResumeNext { _: Throwable -> getUserProgress() }
            .doOnSuccess {
                // Runs for both the backend result and the stored fallback, so preferences follow
                // whichever one was emitted.
                sharedPrefs.setTodayCompletionCount(it.todayCompletionCount)
                sharedPrefs.setCurrentStreak(it.currentStreak)
            }

    override fun getUserProgress(): Single<UserProgress> = dao.getSingleUserProgress()

    override fun insertUserProgress(progress: UserProgress): Completable {
        analytics.setUserProperties(progress)
        return CompletableFromAction { dao.insertUserProgress(progress) }
    }


}
