/*
 * Callable that converts one updated tutor lesson to a database entity with the repository's
 * mapper and saves it through lessonDao.updatedLesson, then returns Unit.INSTANCE. A null lesson
 * fails the check before anything is written.
 */
package app.lessons3;

import ads.Intrinsics;

import app.lesson.TutorItem;

import java.util.concurrent.Callable;

import lang.Unit;

public final class UpdatedLessonTask implements Callable {
    public final LessonRepositoryImpl repository;
    public final TutorItem.TutorLesson updatedLesson;

    public UpdatedLessonTask(LessonRepositoryImpl lessonRepositoryImpl, TutorItem.TutorLesson tutorLesson) {
        this.repository = lessonRepositoryImpl;
        this.updatedLesson = tutorLesson;
    }

    @Override
    public final Object call() {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        TutorItem.TutorLesson tutorLesson = this.updatedLesson;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        Intrinsics.checkNotNullParameter(tutorLesson, "$updated");
        lessonRepositoryImpl.lessonDao.updatedLesson(lessonRepositoryImpl.lessonsMapper.mapToEntity(tutorLesson));
        return Unit.INSTANCE;
    }
}
