/*
 * Repository contract for tutors; lookups return Singles and insertion returns a Completable.
 */
package app.tutor

import rx.Completable
import rx.Single

interface TutorRepository {
    fun getTutors(language: String): Single<List<Tutor>>
    fun getUserById(order: Int): Single<Tutor>
    fun insertTutor(tutors: List<Tutor>): Completable
}
