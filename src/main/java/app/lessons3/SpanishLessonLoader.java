/*
 * Loads the Castilian Spanish lesson list and maps it. subscribe reads the CSV text held in the
 * spanish_castilian_lessons string resource through readLessonsFromCsv with the tag "castilian"
 * and emits the list as a single success. apply takes a list and returns the mapper's
 * toLessonSealed result.
 */
package app.lessons3;

import ads.Intrinsics;

import app.lesson.Lesson;
import app.rx.plugins.RxPlugins;
import app.tasks.ExceptionHelper;

import com.raltefen.kaizenlanguages.R;

import functions.Function;

import java.io.IOException;
import java.util.List;

import logging.AppLogger;

import reactive.Mapper;
import reactive.SingleEmitter;

import singles.SingleFromEmitter;

public final class SpanishLessonLoader implements Function, Mapper {
    public final LessonRepositoryImpl repository;

    public SpanishLessonLoader(LessonRepositoryImpl lessonRepositoryImpl) {
        this.repository = lessonRepositoryImpl;
    }

    @Override
    public final Object apply(Object obj) {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        Intrinsics.checkNotNullParameter(list, "");
        return lessonRepositoryImpl.lessonsMapper.toLessonSealed(list);
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) throws IOException {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        Intrinsics.checkNotNullParameter(singleEmitter, "emitter");
        // Only IndexOutOfBoundsException is caught here; other exceptions, including the declared
        // IOException, leave subscribe.
        try {
            String string = lessonRepositoryImpl.context.getString(R.string.spanish_castilian_lessons);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026panish_castilian_lessons)");
            List<Lesson> readLessonsFromCsv = lessonRepositoryImpl.readLessonsFromCsv(string, "castilian");
            // The cast requires the emitter to be SingleFromEmitter.EmitterImpl; any other
            // implementation throws ClassCastException.
            SingleFromEmitter.EmitterImpl emitter = (SingleFromEmitter.EmitterImpl) singleEmitter;
            emitter.onSuccess(readLessonsFromCsv);
        } catch (IndexOutOfBoundsException e) {
            Throwable th = new Throwable(e.getMessage());
            // tryOnError returns false when the emitter can no longer deliver the error, and the
            // error then goes to the global RxPlugins handler.
            if (!((SingleFromEmitter.EmitterImpl) singleEmitter).tryOnError(th)) {
                RxPlugins.onError(th);
            }
            StringBuilder sb = new StringBuilder("Could not read spanish_castilian_lessons.csv file: ");
            AppLogger.log(ExceptionHelper.wrap(e, sb));
        }
    }
}
