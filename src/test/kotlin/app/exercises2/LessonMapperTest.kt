/*
 * Tests LessonMapper in two ways. toLessonSealed turns a flat list of lessons into tutor headers
 * and lessons. map merges a server lesson body into a locally mapped lesson, deciding completion
 * and whether the row animates.
 */
package app.exercises2

import app.lesson.Lesson
import app.lesson.TutorItem
import app.lessons.model.LessonResponse
import app.lessons.model.LessonResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LessonMapperTest {
    private val mapper = LessonMapper()

    /**
     * Builds a Japanese chat lesson whose tutor id is the tutor name prefixed with t_, which
     * matches the id used in the server body below.
     */
    private fun lesson(tutor: String, id: String, completed: Int = 0) =
        Lesson(tutor, 1, "t_$tutor", id, lessonType = "chat", targetLanguage = "japanese", isCompleted = completed)

    @Test
    fun eachTutorsLessonsFollowAHeaderAndTheLessonBeforeANewTutorDropsItsDivider() {
        val items = mapper.toLessonSealed(listOf(lesson("Ana", "a1"), lesson("Ana", "a2"), lesson("Bo", "b1")))
        assertEquals(listOf("header Ana", "Ana", "Ana", "header Bo", "Bo"), items.map {
            when (it) {
                is TutorItem.TutorHeader -> "header " + it.tutorName
                is TutorItem.TutorLesson -> it.tutorName
            }
        })
        // Only the first two lessons are checked: a1 keeps its divider, and a2, the last one
        // before Bo's header, drops it.
        assertEquals(listOf(false, true), items.filterIsInstance<TutorItem.TutorLesson>().take(2).map { it.removeDivider })
        // Item ids run over positions 0 to 4, with the headers counted.
        assertEquals((0L..4L).toList(), items.map { it.itemId })
    }

    @Test
    fun theServersCompletionIsTakenAndOnlyANewlyCompletedLessonAnimates() {
        val body = LessonResponseBody("success", "japanese", "", listOf(LessonResponse(1, "a1", "t_Ana")))
        val local = mapper.map(lesson("Ana", "a1", completed = 0))
        assertEquals(1, mapper.map(body, local)!!.isCompleted)
        assertEquals(true, mapper.map(body, local)!!.shouldAnimate)
        assertEquals(false, mapper.map(body, mapper.map(lesson("Ana", "a1", completed = 1)))!!.shouldAnimate)
        // A local lesson that the body does not list maps to null.
        assertNull(mapper.map(body, mapper.map(lesson("Bo", "b1"))))
    }
}
