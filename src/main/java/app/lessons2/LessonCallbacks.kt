package app.lessons2

/** The lesson list's presenter, as the lessons tab holds it. */
interface LessonCallbacks
