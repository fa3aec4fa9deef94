/*
 * Holds an optional TutorView reference that stays null until something assigns it.
 */
package app.lessons2

class LessonCallbacksHolder : LessonCallbacks {
    @JvmField var callbacks: TutorView? = null
}
