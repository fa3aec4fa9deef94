package app.audio

/** The exercise tester's loaded card under the name the callbacks hub reads it by. */
typealias ExerciseOfUser = app.content.ExerciseCard
