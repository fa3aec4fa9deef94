/*
 * Builds getCurrentUser's success callback, which publishes the user on currentUserResult and logs
 * the user's string form.
 */
package app.di.session

import app.user.SharedUser
import logging.AppLogger

fun CurrentUserSuccessHandler(viewModel: LessonViewModel) = { user : SharedUser ->
        viewModel.currentUserResult.value = user
        AppLogger.log(" Successfully retrieved Current User: $user")
    }
