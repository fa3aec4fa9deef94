/*
 * Callback that replaces the view model's lessonList state with each list of skill exercises it
 * receives.
 */
package app.lessons.viewmodel

import app.writing.skill.SkillExercise

class LessonsListObserver(private val viewModel: LessonsViewModel) :
        (List<SkillExercise>) -> Unit {
    override fun invoke(list: List<SkillExercise>) {
        viewModel.lessonList.value = list
    }
}
