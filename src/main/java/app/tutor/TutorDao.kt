/*
 * Contract for querying tutors by language or order and inserting them in bulk.
 */
package app.tutor

import rx.Single

interface TutorDao {

    fun getTutors(language: String): Single<List<Tutor>>

    fun getTutorByOrder(order: Int): Single<Tutor>

    fun insertTutor(tutors: List<Tutor>)
}
