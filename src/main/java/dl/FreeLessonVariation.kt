package dl

/** Variations of the free-lesson-limit screen (Remote Config free_lesson_limit_variation). */
enum class FreeLessonVariation(val value: String) {
    /** The control: the screen keeps its close button. */
    FreeLessonControl("default"),
}
