/*
 * An Action whose run only writes a fixed message about fetched lesson progress to the app log.
 */
package app.lessons3;

import io.reactivex.functions.Action;
import logging.AppLogger;

public final class LessonProgressLogger implements Action {
    public static final LessonProgressLogger INSTANCE = new LessonProgressLogger();

    @Override
    public final void run() {
        AppLogger.log("Lesson Progress has been fetched successfully");
    }
}
