package app.di.screens

import app.lesson.LessonDto

/**
 * Publishes the first goal; an empty list throws IndexOutOfBoundsException here.
 */
class GoalLoadSuccess(private val owner: HomeViewModel) : (List<LessonDto>) -> Unit {

    override fun invoke(success: List<LessonDto>) {
        owner.goalSource.postValue(success[0])
    }
}
