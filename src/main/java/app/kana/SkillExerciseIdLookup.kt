/*
 * Maps a list index to that exercise's skillExerciseId; out-of-range indexes throw.
 */
package app.kana

import app.writing.skill.SkillExercise

class SkillExerciseIdLookup(
    private val items: List<SkillExercise>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any  = items[index].skillExerciseId
}
