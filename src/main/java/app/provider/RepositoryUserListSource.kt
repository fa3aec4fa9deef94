/*
 * Adapts TutorDataSource to UserListSource by handing observeUsers straight to its loadTutors
 * call.
 */
package app.provider

import ll.t_2
import app.tutor.Tutor
import tutor.TutorDataSource

class RepositoryUserListSource(
    private val repository: TutorDataSource
) : UserListSource {
    override fun observeUsers(): t_2<List<Tutor>> {
        return repository.loadTutors()
    }
}
