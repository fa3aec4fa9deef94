/*
 * Loads the American English lesson list and stores it. subscribe reads the CSV text held in the
 * english_american_lessons string resource through readLessonsFromCsv with the tag "american" and
 * emits the list as a single success. apply takes such a list and returns the result of the
 * repository's insertGarreNix, so apply can take what subscribe emits.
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

public final class AmericanLessonLoader implements Mapper, Function {
    public final LessonRepositoryImpl repository;

    public AmericanLessonLoader(LessonRepositoryImpl lessonRepositoryImpl) {
        this.repository = lessonRepositoryImpl;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) throws IOException {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        Intrinsics.checkNotNullParameter(singleEmitter, "emitter");
        // Only IndexOutOfBoundsException is caught here; other exceptions, including the declared
        // IOException, leave subscribe.
        try {
            String string = lessonRepositoryImpl.context.getString(R.string.english_american_lessons);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026english_american_lessons)");
            List<Lesson> readLessonsFromCsv = lessonRepositoryImpl.readLessonsFromCsv(string, "american");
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
            StringBuilder sb = new StringBuilder("Could not read english_american_lessons.csv file: ");
            AppLogger.log(ExceptionHelper.wrap(e, sb));
        }
    }

    @Override
    public final Object apply(Object obj) {
        LessonRepositoryImpl lessonRepositoryImpl = this.repository;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
        Intrinsics.checkNotNullParameter(list, "");
        return lessonRepositoryImpl.insertGarreNix(list);
    }
}
