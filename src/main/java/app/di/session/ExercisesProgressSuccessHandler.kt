package app.di.session

import app.content.ExercisesProgressDto
import logging.AppLogger

// Builds a handler that publishes the loaded exercises progress on the given view model.
fun ExercisesProgressSuccessHandler(viewModel: LessonViewModel) = { exercises: ExercisesProgressDto ->
        viewModel.exercisesProgressResult.value = exercises
        AppLogger.log("Successfully retrieved ExercisesProgressDto")
    }
