/*
 * Declares user progress operations: one-off and streamed reads, update, insert, clear and backend
 * sync, each as an RxJava Single, Flowable or Completable.
 */
package app.progress3

import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import progress.UserProgress

interface UserProgressRepository {

    fun getUserProgress(): Single<UserProgress>

    fun observeUserProgress(): Flowable<UserProgress>

    fun updateUserProgress(body: UserProgress): Single<UserProgress>

    fun insertUserProgress(progress: UserProgress): Completable

    fun clearUserProgress(): Completable

    /**
     * Takes the auth instance so synced progress can carry the signed-in user's id.
     */
    fun syncUserProgress(auth: FirebaseAuth): Single<UserProgress>

    /** The stored form of the progress: the progress is its own row. */
    fun toEntity(progress: UserProgress): UserProgress = progress

}
