/*
 * Callable that converts a lesson response body and a list into lessons with the repository's
 * mapper, then writes them through lessonDao.updateLessons.
 */
package app.lessons3;

import ads.Intrinsics;

import app.lesson.Lesson;
import app.lessons.model.LessonResponseBody;
import app.exercises2.LessonMapper;

import completables.EmptyCompletable;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import lang.Unit;

import logging.AppLogger;

public final class LessonsUpdateTask implements Callable {
    public final LessonRepositoryImpl repository;
    public final Pair pair;

    public LessonsUpdateTask(LessonRepositoryImpl lessonRepositoryImpl, Pair pair) {
        this.repository = lessonRepositoryImpl;
        this.pair = pair;
    }

    @Override
    public final Object call() {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        Pair pair2 = this.pair;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        LessonMapper lessonMapper = lessonRepositoryImpl.lessonsMapper;
        Object obj = pair2.getFirst();
        // Both halves of the pair must be non-null; these checks throw before mapping starts.
        Intrinsics.checkNotNullExpressionValue(obj, "pair.first");
        Object obj2 = pair2.getSecond();
        Intrinsics.checkNotNullExpressionValue(obj2, "pair.second");
        List<Lesson> mapToList = lessonMapper.mapToList((LessonResponseBody) obj, (List) obj2);
        // The return value differs by case. It is Unit.INSTANCE after an update, or
        // EmptyCompletable.INSTANCE when mapping gives null and only a log line is written, so a
        // caller must handle both.
        if (mapToList != null) {
            lessonRepositoryImpl.lessonDao.updateLessons(mapToList);
            return Unit.INSTANCE;
        }
        AppLogger.log("LessonRepositoryImpl: Updated lessons are null");
        return EmptyCompletable.INSTANCE;
    }
}
