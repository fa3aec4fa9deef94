package types

/** Where an exercise session was started from, as its results name it. */
enum class ExerciseTypes(val code: Int, val label: String) {
    Lesson(1, "lesson"),
    Exercises(2, "exercises");

    companion object {
        fun nameOf(code: Int): String = values().first { it.code == code }.label
    }
}
