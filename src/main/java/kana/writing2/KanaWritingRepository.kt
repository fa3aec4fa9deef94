/*
 * Declares a contract for loading kana writing exercise steps as KanaCharacter values and for
 * submitting a finished session's correct-answer count.
 */
package kana.writing2

import app.kana2.KanaCharacter
import ll.t_2

interface KanaWritingRepository {
    fun loadExercise(exerciseId: String,
                     stepNumber: String
    ): KanaCharacter

    fun loadNoGuideExercise(exerciseId: String, stepNumber: String): KanaCharacter

    fun submitWritingResults(exercisesId: String?, stepNumber: String?, correctAnswers: Int?): t_2<String>
}
