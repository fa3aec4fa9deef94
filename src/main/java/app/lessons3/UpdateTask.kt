/*
 * Performs one blocking database write selected by kind, usable either as a Callable or as an
 * RxJava Action, where run delegates to call and drops its Unit result.
 */
package app.lessons3

import app.lesson.LessonDto
import app.garrenix.SkillExerciseRepositoryImpl
import app.writing.skill.SkillExercise
import java.util.concurrent.Callable

// kind 0 stores an updated lesson, any other kind marks a skill exercise with 1
class UpdateTask(
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) :
    Callable<Any>, io.reactivex.functions.Action {
    override fun run() { call() }

    override fun call(): Any {
        return when (kind) {
            0 -> {
                val repository = target as LessonRepositoryImpl
                val lessonDto = argument as LessonDto
                // The LessonDto is mapped to a stored entity by lessonsMapper before the DAO
                // write.
                repository.lessonDao.updatedLesson(repository.lessonsMapper.mapToEntity(lessonDto))
                Unit
            }

            else -> {
                val repository = target as SkillExerciseRepositoryImpl
                val exercise = argument as SkillExercise
                // The exercise passed in is not changed. Only the copy with isCompleted set to 1
                // is written.
                repository.dao.updateGarreNix(exercise.copy(isCompleted = 1))
                Unit
            }
        }
    }
}
