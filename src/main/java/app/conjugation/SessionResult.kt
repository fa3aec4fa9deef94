/*
 * Records how one concept was answered in a session, as a Gson-mapped object with snake_case keys
 * for attempts and exercise type.
 */
package app.conjugation

import com.google.gson.annotations.SerializedName

data class SessionResult(
    @SerializedName("concept_id") val conceptId: String,
    @SerializedName("did_answer_correctly") val didAnswerCorrectly: Boolean,
    @SerializedName("attempts_before_correct") val attemptsBeforeCorrect: Int,
    @SerializedName("incorrect_attempts") val incorrectAttempts: Int,
    @SerializedName("exercise_type") val exerciseType: String?,
    @SerializedName("exercise_sub_type") val exerciseSubType: String?
)
