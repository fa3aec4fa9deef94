package app.di.screens

import app.lesson.LessonDto

/**
 * Publishes the first goal; an empty list publishes nothing.
 */
class GoalLoadSuccess(private val owner: HomeViewModel) : (List<LessonDto>) -> Unit {

    override fun invoke(success: List<LessonDto>) {
        success.firstOrNull()?.let { owner.goalSource.postValue(it) }
    }
}
