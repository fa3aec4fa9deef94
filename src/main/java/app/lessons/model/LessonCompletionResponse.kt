package app.lessons.model

import app.json.JsonName

data class LessonCompletionResponse(
    @field:JsonName("status") val status: String
)
