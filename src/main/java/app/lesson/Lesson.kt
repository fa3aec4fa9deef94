/*
 * Holds one lesson's data, keeping level, title, description and lessons-learned text each as a
 * base value plus EsEs and EsMx variants.
 */
package app.lesson

/**
 * Because this is a data class, equals and hashCode cover every constructor field, including the
 * mutable isCompleted counter, which defaults to 0, and shouldAnimate.
 */
data class Lesson(
    var tutorName: String,
    var lessonNumber: Int,
    var tutorId: String,
    var lessonId: String,
    var level: String? = null,
    var levelEsEs: String? = null,
    var levelEsMx: String? = null,
    var lessonTitle: String? = null,
    var lessonTitleEsEs: String? = null,
    var lessonTitleEsMx: String? = null,
    var lessonType: String,
    var targetLanguage: String,
    val targetLanguageVariant: String? = null,
    var lessonDescription: String? = null,
    var lessonDescriptionEsEs: String? = null,
    var lessonDescriptionEsMx: String? = null,
    var lessonsLearned: String? = null,
    var lessonsLearnedEsEs: String? = null,
    var lessonsLearnedEsMx: String? = null,
    var isCompleted: Int = 0,
    var shouldAnimate: Boolean = false
)
