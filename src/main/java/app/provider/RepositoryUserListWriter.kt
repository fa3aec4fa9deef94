/*
 * Adapts TutorDataSource to UserListWriter; saveUsers passes the list, null included, unchanged to
 * insertTutors.
 */
package app.provider

import ll.a_2
import app.tutor.Tutor
import tutor.TutorDataSource

class RepositoryUserListWriter(
    private val repository: TutorDataSource
) : UserListWriter {
    override fun saveUsers(tutors: List<Tutor>?): a_2 {
        return repository.insertTutors(tutors)
    }
}
