/*
 * Implements the repository by delegating every call to a TutorDao, passing read Singles through
 * unchanged.
 */
package app.tutor

import rx.Completable
import rx.Single
import rxoperators.CompletableFromAction

class TutorRepositoryImpl(private val tutorDao: TutorDao) : TutorRepository {

    override fun getTutors(language: String): Single<List<Tutor>> {

        return tutorDao.getTutors(language)
    }

    /**
     * Despite its name, this looks the tutor up by order number.
     */
    override fun getUserById(order: Int): Single<Tutor> {

        return tutorDao.getTutorByOrder(order)
    }

    override fun insertTutor(tutors: List<Tutor>): Completable {

        // The DAO insert runs inside this action, so its outcome surfaces through the returned
        // Completable.
        return CompletableFromAction {
            tutorDao.insertTutor(tutors)
        }
    }
}
