package app.lessons.model

/** The answer to a lesson completion, under the name the lesson view model's handler reads it by. */
typealias ChatLesson = LessonCompletionResponse
