/*
 * Callback for a chosen SkillExercise; KanaTypeFragment takes it from its host activity.
 */
package app.kana

import app.writing.skill.SkillExercise

interface KanaSelectionListener {
    fun onKanaSelected(skill: SkillExercise)
}
