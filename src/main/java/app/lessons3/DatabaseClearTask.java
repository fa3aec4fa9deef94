/*
 * Callable that deletes the lesson database through the repository's lessonDao on whichever thread
 * calls it, and returns Unit.INSTANCE because it has no other result.
 */
package app.lessons3;

import ads.Intrinsics;

import java.util.concurrent.Callable;

import lang.Unit;

public final class DatabaseClearTask implements Callable {
    public final LessonRepositoryImpl repository;

    public DatabaseClearTask(LessonRepositoryImpl lessonRepositoryImpl) {
        this.repository = lessonRepositoryImpl;
    }

    @Override
    public final Object call() {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        lessonRepositoryImpl.lessonDao.deleteDb();
        return Unit.INSTANCE;
    }
}
