/*
 * Success callback of getUser that forwards the received user to mutableProgress.
 */
package app.lessons.viewmodel

import app.user.SharedUser

class UserProgressObserver(private val viewModel: LessonsViewModel) : (SharedUser) -> Unit {
    override fun invoke(sharedUser: SharedUser) =
            viewModel.mutableProgress.j(sharedUser)
}
