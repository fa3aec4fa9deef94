/*
 * Converts lessons between the stored Lesson, the LessonDto and the TutorItem display forms, and
 * merges server lesson data from a LessonResponseBody into existing lessons. Most methods copy the
 * same 21 fields by position, so the argument order in every constructor call must match that
 * constructor's parameter order, and any field change has to be repeated in each copy.
 * toLessonSealed turns a flat lesson list into sections, with a header for each run of one tutor
 * name, and numbers every item. mapToList and map(body, lesson) keep the stored lesson content but
 * take completion state and the language variant from the response. The class holds no state.
 */
package app.exercises2

import app.lesson.Lesson
import app.lesson.LessonDto
import app.lesson.TutorItem
import app.lessons.model.LessonResponseBody

/**
 * As a DtoMapper, mapToDto turns Lesson lists into LessonDto lists and mapToEntity turns them
 * back; the other methods are extra overloads for single items and for the display list.
 */
internal class LessonMapper : DtoMapper<List<LessonDto>, List<Lesson>> {
    /**
     * Returns an empty list when list is null or empty. Example with tutor names A, A, B: the
     * result is header A, lesson A, lesson A, header B, lesson B with itemIds 0 to 4, and the
     * second A lesson gets removeDivider set. A name that returns later, as in A, B, A, gets a
     * second header, so sections only group adjacent lessons. The last lesson of the whole list
     * never has removeDivider set here.
     */
    fun toLessonSealed(list: List<Lesson>?) : List<TutorItem> {
        val resultList  = mutableListOf<TutorItem>()

        // The first header is built from element 0 and also makes resultList non-empty, which the
        // last() call in the loop needs, since last() throws on an empty list.
        list?.takeIf { it.isNotEmpty() }?.let {
            resultList.add(
                TutorItem.TutorHeader(
                    list[0].tutorId,
                    list[0].tutorName,
                    list[0].level,
                    list[0].levelEsEs,
                    list[0].levelEsMx,
                    targetLanguage = list[0].targetLanguage,
                    targetLanguageVariant = list[0].targetLanguageVariant
                )
            )

        }
        list?.forEach { lesson ->
            val lessonItem = TutorItem.TutorLesson(
                lesson.tutorName,
                lesson.lessonNumber,
                lesson.tutorId,
                lesson.lessonId,
                lesson.level,
                lesson.levelEsEs,
                lesson.levelEsMx,
                lesson.lessonTitle,
                lesson.lessonTitleEsEs,
                lesson.lessonTitleEsMx,
                lesson.lessonType,
                lesson.targetLanguage,
                lesson.targetLanguageVariant,
                lesson.lessonDescription,
                lesson.lessonDescriptionEsEs,
                lesson.lessonDescriptionEsMx,
                lesson.lessonsLearned,
                lesson.lessonsLearnedEsEs,
                lesson.lessonsLearnedEsMx,
                lesson.isCompleted,
                shouldAnimate = lesson.shouldAnimate
            )

            // A lesson of another tutor starts a new section with its own header
            val lastItem = resultList.last()
            // Only a lesson that follows another lesson is compared, so the first lesson after the
            // opening header is appended plainly; sections split on tutorName, not tutorId, while
            // the new header still copies the lesson's tutorId.
            if (lastItem is TutorItem.TutorLesson && lastItem.tutorName != lesson.tutorName) {
                // Marks the lesson that closes the previous section.
                lastItem.removeDivider = true;
                resultList.add(
                    TutorItem.TutorHeader(
                        lesson.tutorId,
                        lesson.tutorName,
                        lesson.level,
                        lesson.levelEsEs,
                        lesson.levelEsMx,
                        targetLanguage = lesson.targetLanguage,
                        targetLanguageVariant = lesson.targetLanguageVariant
                    )
                )
                resultList.add(lessonItem)
            } else {
                resultList.add(lessonItem)
            }
        }

        // Ids are assigned only after all inserts, so they are 0-based positions in the final
        // list, shared by headers and lessons, and they are rewritten on every call.
        resultList.forEachIndexed { index, item ->
            item.itemId = index.toLong()
        }

        return resultList
    }

    /**
     * Null input gives an empty list; order and every field, including isCompleted and
     * shouldAnimate, are kept unchanged.
     */
    override fun mapToDto(entity: List<Lesson>?): List<LessonDto> {
        val list = mutableListOf<LessonDto>()

        entity?.forEach { lesson ->
            list.add(
                LessonDto(
                    lesson.tutorName,
                    lesson.lessonNumber,
                    lesson.tutorId,
                    lesson.lessonId,
                    lesson.level,
                    lesson.levelEsEs,
                    lesson.levelEsMx,
                    lesson.lessonTitle,
                    lesson.lessonTitleEsEs,
                    lesson.lessonTitleEsMx,
                    lesson.lessonType,
                    lesson.targetLanguage,
                    lesson.targetLanguageVariant,
                    lesson.lessonDescription,
                    lesson.lessonDescriptionEsEs,
                    lesson.lessonDescriptionEsMx,
                    lesson.lessonsLearned,
                    lesson.lessonsLearnedEsEs,
                    lesson.lessonsLearnedEsMx,
                    lesson.isCompleted,
                    lesson.shouldAnimate

                )
            )
        }

        return list
    }

    /**
     * Inverse of mapToDto with the same field order; null input gives an empty list.
     */
    override fun mapToEntity(dto: List<LessonDto>?): List<Lesson> {
        val list = mutableListOf<Lesson>()

        dto?.forEach { lesson ->
            list.add(
                Lesson(
                    lesson.tutorName,
                    lesson.lessonNumber,
                    lesson.tutorId,
                    lesson.lessonId,
                    lesson.level,
                    lesson.levelEsEs,
                    lesson.levelEsMx,
                    lesson.lessonTitle,
                    lesson.lessonTitleEsEs,
                    lesson.lessonTitleEsMx,
                    lesson.lessonType,
                    lesson.targetLanguage,
                    lesson.targetLanguageVariant,
                    lesson.lessonDescription,
                    lesson.lessonDescriptionEsEs,
                    lesson.lessonDescriptionEsMx,
                    lesson.lessonsLearned,
                    lesson.lessonsLearnedEsEs,
                    lesson.lessonsLearnedEsMx,
                    lesson.isCompleted,
                    lesson.shouldAnimate

                )
            )
        }

        return list
    }

    /**
     * Returns null, never an empty list, when body.lessons is null or empty, when lessonEntries is
     * empty, or when no response lesson has a stored match. The result follows the response's
     * order and keeps only matched stored lessons, so stored lessons missing from the response are
     * dropped. Matching uses lessonId alone and takes the first stored match. From the response
     * only is_completed and the body-wide target_language_variant are used; shouldAnimate and all
     * text come from the stored lesson.
     */
    fun mapToList(body: LessonResponseBody, lessonEntries:List<Lesson>): List<Lesson>? {
        // Assigned only at the start of the inner branch, and every read happens inside that
        // branch, so it is never read uninitialised.
        lateinit var list: MutableList<Lesson>

        if(!body.lessons.isNullOrEmpty()) {
            if (lessonEntries.isNotEmpty()) {
                list = mutableListOf()

                // Each response item scans lessonEntries linearly; a lesson id repeated in the
                // response yields the same stored lesson more than once.
                body.lessons.forEach { item ->
                    val itemLesson = lessonEntries.firstOrNull { filter ->
                        filter.lessonId == item.lesson_id
                    }

                    itemLesson?.let { it ->
                        list.add(
                            Lesson(
                                itemLesson.tutorName,
                                itemLesson.lessonNumber,
                                itemLesson.tutorId,
                                itemLesson.lessonId,
                                itemLesson.level,
                                itemLesson.levelEsEs,
                                itemLesson.levelEsMx,
                                itemLesson.lessonTitle,
                                itemLesson.lessonTitleEsEs,
                                itemLesson.lessonTitleEsMx,
                                itemLesson.lessonType,
                                itemLesson.targetLanguage,
                                body.target_language_variant,
                                itemLesson.lessonDescription,
                                itemLesson.lessonDescriptionEsEs,
                                itemLesson.lessonDescriptionEsMx,
                                itemLesson.lessonsLearned,
                                itemLesson.lessonsLearnedEsEs,
                                itemLesson.lessonsLearnedEsMx,
                                item.is_completed,
                                itemLesson.shouldAnimate
                            )
                        )
                    }
                }

                if (list.isNotEmpty()) {
                    return list
                }
            }
        }

        return null
    }


    /**
     * A response item matches only when its lesson_id and tutor_id equal the lesson's and the
     * body-wide target_language equals the lesson's targetLanguage; otherwise null is returned.
     * Example: stored isCompleted 0 and response is_completed 1 give a lesson with isCompleted 1
     * and shouldAnimate true, while stored isCompleted 1 gives shouldAnimate false whatever the
     * response says. The variant comes from the body and all other fields from the stored lesson.
     */
    fun map(body: LessonResponseBody, lesson: LessonDto):Lesson? {
        val newLesson = body.lessons.find {
            it.lesson_id == lesson.lessonId && body.target_language == lesson.targetLanguage && it.tutor_id == lesson.tutorId
        }

        newLesson?.let { it ->
            return Lesson(
                lesson.tutorName,
                lesson.lessonNumber,
                lesson.tutorId,
                lesson.lessonId,
                lesson.level,
                lesson.levelEsEs,
                lesson.levelEsMx,
                lesson.lessonTitle,
                lesson.lessonTitleEsEs,
                lesson.lessonTitleEsMx,
                lesson.lessonType,
                lesson.targetLanguage,
                body.target_language_variant,
                lesson.lessonDescription,
                lesson.lessonDescriptionEsEs,
                lesson.lessonDescriptionEsMx,
                lesson.lessonsLearned,
                lesson.lessonsLearnedEsEs,
                lesson.lessonsLearnedEsMx,
                it.is_completed,
                // animate only lessons that were not completed before
                lesson.isCompleted == 0
            )
        }

        return null
    }

    /**
     * Converts a display item back to a DTO; itemId and removeDivider, which toLessonSealed sets
     * on items, are not carried over.
     */
    fun map(lesson: TutorItem.TutorLesson): LessonDto {
        return LessonDto(
            lesson.tutorName,
            lesson.lessonNumber,
            lesson.tutorId,
            lesson.lessonId,
            lesson.level,
            lesson.levelEsEs,
            lesson.levelEsMx,
            lesson.lessonTitle,
            lesson.lessonTitleEsEs,
            lesson.lessonTitleEsMx,
            lesson.lessonType,
            lesson.targetLanguage,
            lesson.targetLanguageVariant,
            lesson.lessonDescription,
            lesson.lessonDescriptionEsEs,
            lesson.lessonDescriptionEsMx,
            lesson.lessonsLearned,
            lesson.lessonsLearnedEsEs,
            lesson.lessonsLearnedEsMx,
            lesson.isCompleted,
            lesson.shouldAnimate
        )
    }

    /**
     * Single-item form of mapToDto, with the same field order.
     */
    fun map(lesson: Lesson): LessonDto {
        return LessonDto(
            lesson.tutorName,
            lesson.lessonNumber,
            lesson.tutorId,
            lesson.lessonId,
            lesson.level,
            lesson.levelEsEs,
            lesson.levelEsMx,
            lesson.lessonTitle,
            lesson.lessonTitleEsEs,
            lesson.lessonTitleEsMx,
            lesson.lessonType,
            lesson.targetLanguage,
            lesson.targetLanguageVariant,
            lesson.lessonDescription,
            lesson.lessonDescriptionEsEs,
            lesson.lessonDescriptionEsMx,
            lesson.lessonsLearned,
            lesson.lessonsLearnedEsEs,
            lesson.lessonsLearnedEsMx,
            lesson.isCompleted,
            lesson.shouldAnimate
        )
    }

    /**
     * Single-item form of the list mapToEntity; Kotlin picks the overload by argument type.
     */
    fun mapToEntity(lesson: LessonDto): Lesson {
        return   Lesson(
            lesson.tutorName,
            lesson.lessonNumber,
            lesson.tutorId,
            lesson.lessonId,
            lesson.level,
            lesson.levelEsEs,
            lesson.levelEsMx,
            lesson.lessonTitle,
            lesson.lessonTitleEsEs,
            lesson.lessonTitleEsMx,
            lesson.lessonType,
            lesson.targetLanguage,
            lesson.targetLanguageVariant,
            lesson.lessonDescription,
            lesson.lessonDescriptionEsEs,
            lesson.lessonDescriptionEsMx,
            lesson.lessonsLearned,
            lesson.lessonsLearnedEsEs,
            lesson.lessonsLearnedEsMx,
            lesson.isCompleted,
            lesson.shouldAnimate
        )
    }

    /**
     * Like map(TutorItem.TutorLesson) but producing a stored Lesson, so the display-only state is
     * dropped here too.
     */
    fun mapToEntity(lesson: TutorItem.TutorLesson):Lesson {
        return Lesson(
            lesson.tutorName,
            lesson.lessonNumber,
            lesson.tutorId,
            lesson.lessonId,
            lesson.level,
            lesson.levelEsEs,
            lesson.levelEsMx,
            lesson.lessonTitle,
            lesson.lessonTitleEsEs,
            lesson.lessonTitleEsMx,
            lesson.lessonType,
            lesson.targetLanguage,
            lesson.targetLanguageVariant,
            lesson.lessonDescription,
            lesson.lessonDescriptionEsEs,
            lesson.lessonDescriptionEsMx,
            lesson.lessonsLearned,
            lesson.lessonsLearnedEsEs,
            lesson.lessonsLearnedEsMx,
            lesson.isCompleted,
            lesson.shouldAnimate
        )
    }
}
