/*
 * Serves two steps of the lesson repository's reactive pipeline. subscribe reads the British
 * lesson string resource through the owner's context, parses it with readLessonsFromCsv and emits
 * the resulting list. apply passes a received list to the owner's insertGarreNix and returns its
 * result.
 */
package app.lessons3;

import ads.NullChecks;
import app.lesson.Lesson;
import app.tasks.ErrorMessages;
import errors.CrashReporter;
import functions.Function;
import java.io.IOException;
import java.util.List;
import logging.AppLogger;
import reactive.Mapper;
import reactive.SingleEmitter;

public final class LessonLoader implements Mapper, Function {
    public final LessonRepositoryImpl owner;

    public LessonLoader(LessonRepositoryImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws IOException {
        LessonRepositoryImpl repository = this.owner;
        NullChecks.checkParameter(repository, "this$0");
        NullChecks.checkParameter(emitter, "emitter");
        try {
            String lesson = repository.context.getString(com.raltefen.kaizenlanguages.R.string.english_british_lessons);
            NullChecks.checkExpression(lesson, "context.getString(R.stri….english_british_lessons)");
            List<Lesson> items = repository.readLessonsFromCsv(lesson, "british");
            emitter.onSuccess(items);
        } catch (IndexOutOfBoundsException e) {
            // The new Throwable keeps only the message, not the original exception type or stack
            // trace.
            Throwable error = new Throwable(e.getMessage());
            // An emitter that no longer accepts the error hands it to the global handler
            if (!emitter.tryOnError(error)) {
                CrashReporter.record(error);
            }
            AppLogger.log(ErrorMessages.wrap(e, new StringBuilder("Could not read english_british_lessons.csv file: ")));
        }
    }

    @Override
    public final Object apply(Object it) {
        LessonRepositoryImpl repository = this.owner;
        List list = (List) it;
        NullChecks.checkParameter(repository, "this$0");
        NullChecks.checkParameter(list, "it");
        return repository.insertGarreNix(list);
    }
}
