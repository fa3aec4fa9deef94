package app.utils

/** LessonTextHelper under the name some files use. */
typealias AppHelpers = app.lesson.text.LessonTextHelper
