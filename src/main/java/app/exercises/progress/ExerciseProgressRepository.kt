package app.exercises.progress

import app.exercise.ExercisesRepository
import io.reactivex.Scheduler

/** The levels' progress over the exercises repository, as the graph's factory builds it; nothing of the app calls it yet. */
class ExerciseProgressRepository(val scheduler: Scheduler, val repository: ExercisesRepository)
